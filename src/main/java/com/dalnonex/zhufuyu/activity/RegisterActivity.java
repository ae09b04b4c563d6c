/*
 * Registration form: it checks the password format, posts username, password and nickname to the
 * member endpoint with enews=register, and shows the server's text reply. A MyProgressDialog
 * spinner covers the request and is hidden in both callbacks. The screen closes only when the
 * reply's zt equals 1; otherwise it stays open for another try. onCreate also sets the shared
 * isRigist flag.
 */
package com.dalnonex.zhufuyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.utils.AsyncHttpClientUtils;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.MyProgressDialog;
import com.dalnonex.zhufuyu.utils.RegexValidateUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册会员
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by screens opened over the personal tab, so PersonalCenteFragment.onStart skips its
     * refresh once when they close.
     */
    public static boolean isRigist = false;
    /**
     * Found once in onCreate and read on each button click.
     */
    private EditText et_name;
    private EditText et_pwd;
    private EditText et_truename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Set when the screen is created, whether or not registration later succeeds.
        isRigist = true;
        initTitle("注册");
        et_name = (EditText) findViewById(R.id.et_register_name);
        et_pwd = (EditText) findViewById(R.id.et_register_pwd);
        et_truename = (EditText) findViewById(R.id.et_register_truename);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String pwd = et_pwd.getText().toString().trim();
        // Only a non-empty password is checked: one that fails checkPassWork gets the field error
        // and returns before any request, while an empty one is sent as is. The username and
        // nickname are not checked here.
        if (!pwd.isEmpty() && !RegexValidateUtil.checkPassWork(pwd)) {
            et_pwd.setError("密码为6-16位字母或数字！");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("enews", "register");
        params.put("username", et_name.getText().toString().trim());
        params.put("password", pwd);
        params.put("truename", et_truename.getText().toString().trim());
        // dialogShow first dismisses any dialog still open, so repeated clicks leave one spinner.
        MyProgressDialog.dialogShow(this);
        AsyncHttpClientUtils.getInstance().post(Constants.LOGINURL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Hidden before parsing so the spinner goes away even when the reply is not valid
                // JSON.
                MyProgressDialog.dialogHide();
                try {
                    // The reply must be a JSON object with text and zt; if either is missing or
                    // the body is not JSON, the JSONException is only printed, and when text is
                    // missing no toast appears.
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Toast.makeText(RegisterActivity.this, jsonObject.getString("text"), Toast.LENGTH_SHORT).show();
                    // zt equal to 1 closes the form; any other value leaves it open with the
                    // server's message shown.
                    if (jsonObject.getInt("zt") == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                // A network or HTTP failure leaves the form filled in for a retry.
                Toast.makeText(RegisterActivity.this, "注册失败~", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
