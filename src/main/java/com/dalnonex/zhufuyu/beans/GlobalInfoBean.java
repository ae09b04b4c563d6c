/*
 * Gson types for country or region data. Only the innermost DataListBean declares fields (name,
 * enname, area, flag); the enclosing classes declare none and only namespace it.
 */
package com.dalnonex.zhufuyu.beans;

/**
 * 国家或地区资料
 */
public class GlobalInfoBean {

    public static class ResultBean {
        public static class DataBean {
            public static class DataListBean {
                private String name;
                private String enname;
                private String area;
                /**
                 * Stored as the string received; nothing here loads or decodes it.
                 */
                private String flag;

                public String getName() {
                    return name;
                }

                public String getEnname() {
                    return enname;
                }

                public String getArea() {
                    return area;
                }

                public String getFlag() {
                    return flag;
                }
            }
        }
    }
}
