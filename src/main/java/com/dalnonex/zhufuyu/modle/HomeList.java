/*
 * Declares nested InfoBean and ListBean with no fields, so parsing into them keeps no data.
 */
package com.dalnonex.zhufuyu.modle;

public class HomeList {
    public static class InfoBean {
        public static class ListBean {
        }
    }
}
