/*
 * Post the given params to the TUKU or BBS endpoint through the shared client, with the results
 * going to the caller's handler.
 */
package com.dalnonex.zhufuyu.utils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 祝福语与社区的请求
 */
public class H {

    public static void TuKu(RequestParams params, AsyncHttpResponseHandler handler) {
        AsyncHttpClientUtils.getInstance().post(Constants.TUKU, params, handler);
    }

    public static void BBS(RequestParams params, AsyncHttpResponseHandler handler) {
        AsyncHttpClientUtils.getInstance().post(Constants.BBS, params, handler);
    }
}
