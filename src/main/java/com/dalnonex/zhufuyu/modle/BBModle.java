/*
 * Gson model for post lists: info holds num, the total as a string, and a list of ListBean. If the
 * reply has no info key, getInfo returns null, which MyCollectActivity checks before reading the
 * list.
 */
package com.dalnonex.zhufuyu.modle;

import java.util.List;

/**
 * 帖子列表（GetList、MyFava、MyInfo 的返回）
 */
public class BBModle {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /** 帖子总数 */
        private String num;
        /**
         * Null when the reply lacks a list key, as Gson leaves absent fields unset.
         */
        private List<ListBean> list;

        public String getNum() {
            return num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * classid and aid travel as the ClassId and id intent extras to the detail and edit
             * screens.
             */
            private String classid;
            private String aid;
            /** 发布时间，单位秒 */
            private String newstime;
            private String newstext;
            private String classname;
            private String username;

            public String getClassid() {
                return classid;
            }

            public String getAid() {
                return aid;
            }

            public String getNewstime() {
                return newstime;
            }

            public String getNewstext() {
                return newstext;
            }

            public String getClassname() {
                return classname;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
