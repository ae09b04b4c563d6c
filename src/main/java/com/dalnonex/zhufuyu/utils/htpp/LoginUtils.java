/*
 * Posts the caller's login parameters to Constants.LOGINURL on the shared client, and the caller's
 * handler receives the reply.
 */
package com.dalnonex.zhufuyu.utils.htpp;

import android.content.Context;

import com.dalnonex.zhufuyu.utils.AsyncHttpClientUtils;
import com.dalnonex.zhufuyu.utils.Constants;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class LoginUtils {

    /**
     * 登录请求，会话 cookie 存入 PersistentCookieStore
     */
    public static void Login(Context context, RequestParams params, AsyncHttpResponseHandler handler) {
        // The new PersistentCookieStore goes onto the shared instance, so later requests from that
        // client also carry the stored session cookies, not only this login.
        AsyncHttpClient client = AsyncHttpClientUtils.getInstance();
        client.setCookieStore(new PersistentCookieStore(context));
        client.post(Constants.LOGINURL, params, handler);
    }
}
