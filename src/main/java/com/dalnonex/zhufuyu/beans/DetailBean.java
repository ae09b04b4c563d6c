/*
 * Gson types for a news-detail list. Only the innermost ContentlistBean declares fields (title,
 * pubDate, channelName, desc); the enclosing classes declare none and only namespace it.
 */
package com.dalnonex.zhufuyu.beans;

/**
 * 新闻详情列表
 */
public class DetailBean {

    public static class ShowapiResBodyBean {
        public static class PagebeanBean {
            public static class ContentlistBean {
                private String title;
                /**
                 * Kept as the string received; nothing here parses it into a date.
                 */
                private String pubDate;
                private String channelName;
                private String desc;

                public String getTitle() {
                    return title;
                }

                public String getPubDate() {
                    return pubDate;
                }

                public String getChannelName() {
                    return channelName;
                }

                public String getDesc() {
                    return desc;
                }
            }
        }
    }
}
