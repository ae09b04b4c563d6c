/*
 * Gson target for one item: an info object holding aid and newstext, where a missing JSON key
 * leaves the field null.
 */
package com.dalnonex.zhufuyu.beans;

/**
 * 一条祝福语（GetInfo 的返回）
 */
public class Content {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String aid;
        private String newstext;

        public String getAid() {
            return aid;
        }

        public String getNewstext() {
            return newstext;
        }
    }
}
