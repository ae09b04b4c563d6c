/*
 * Keeps the session's cookies in a static list. setCookies replaces that list with the caller's
 * own list object instead of copying it.
 */
package com.dalnonex.zhufuyu.utils.htpp;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.ArrayList;
import java.util.List;

public class Util {
    /** 当前会话的 cookie */
    private static List<Cookie> cookies = new ArrayList<>();

    public static void setCookies(List<Cookie> cookies) {
        Util.cookies = cookies;
    }
}
