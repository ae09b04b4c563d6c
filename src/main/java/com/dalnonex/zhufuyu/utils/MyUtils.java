/*
 * Adds a greeting to the logged-in member's favourites and reports the result in a toast. collect
 * reads the current UserInfo and posts its id, name and rnd, with the greeting's class and id, to
 * Constants.LOGINURL on the shared AsyncHttpClientUtils client. Both callbacks close
 * MyProgressDialog, so a caller must have shown it first.
 */
package com.dalnonex.zhufuyu.utils;

import android.app.Activity;
import android.widget.Toast;

import com.dalnonex.zhufuyu.beans.UserInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUtils {

    /**
     * 收藏一条祝福语；调用者已显示进度框，这里在应答后关闭它
     */
    public static void collect(final Activity activity, String aid, String classid) {
        UserInfo user = UserInfo.getUserInfo();
        RequestParams params = new RequestParams();
        params.put("enews", "AddFava");
        params.put("userid", user.getUserid());
        params.put("username", user.getUsername());
        params.put("rnd", user.getRnd());
        params.put("classid", classid);
        params.put("id", aid);
        AsyncHttpClientUtils.getInstance().post(Constants.LOGINURL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                try {
                    // The reply is parsed as JSON and its text field is shown unchanged. A body
                    // that is not JSON, or has no text field, only prints the stack trace and
                    // shows no toast.
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Toast.makeText(activity, jsonObject.getString("text"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
