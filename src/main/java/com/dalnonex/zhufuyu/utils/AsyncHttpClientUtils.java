/*
 * Creates one AsyncHttpClient on the first getInstance call and reuses it after that, so any
 * setting on it affects every request.
 */
package com.dalnonex.zhufuyu.utils;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 全应用共用一个 AsyncHttpClient
 */
public class AsyncHttpClientUtils {
    private static AsyncHttpClient client;

    public static AsyncHttpClient getInstance() {
        return client == null ? client = new AsyncHttpClient() : client;
    }
}
