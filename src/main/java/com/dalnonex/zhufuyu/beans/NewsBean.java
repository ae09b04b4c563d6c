/*
 * Gson item for a news list, with a title and newstime as a string of seconds; NewsBean itself
 * holds no field for the list.
 */
package com.dalnonex.zhufuyu.beans;

/**
 * 新闻列表
 */
public class NewsBean {

    public static class ListBean {
        private String title;
        /** 发布时间，单位秒 */
        private String newstime;

        public String getTitle() {
            return title;
        }

        public String getNewstime() {
            return newstime;
        }
    }
}
