/*
 * Runs a personal-center screen that switches between a login form and a logged-in member panel,
 * and drives login and logout against a server. initViews reads the saved user ID and password
 * from SharedPreUtils and builds the view once. It then either shows the UserInfo already in
 * memory or logs in again with the saved values. login posts the form, saves or blanks the
 * password according to the remember checkbox, and passes the JSON reply to jieXi, which fills
 * UserInfo and calls setData to show the member panel. outLogin posts an exit request, then clears
 * UserInfo, cookies and the saved password and brings back the form.
 */
package com.dalnonex.zhufuyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonex.jpush.MyUtitls;
import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.MyCollectActivity;
import com.dalnonex.zhufuyu.activity.MyFatieActivity;
import com.dalnonex.zhufuyu.activity.PeopleDataActivity;
import com.dalnonex.zhufuyu.activity.RegisterActivity;
import com.dalnonex.zhufuyu.activity.SettingActivity;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.beans.User;
import com.dalnonex.zhufuyu.beans.UserInfo;
import com.dalnonex.zhufuyu.utils.AsyncHttpClientUtils;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.ImageLoader;
import com.dalnonex.zhufuyu.utils.MyProgressDialog;
import com.dalnonex.zhufuyu.utils.RegexValidateUtil;
import com.dalnonex.zhufuyu.utils.SharedPreUtils;
import com.dalnonex.zhufuyu.utils.htpp.LoginUtils;
import com.dalnonex.zhufuyu.utils.htpp.Util;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.mygeneral.base.BaseFragment;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenteFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Host activity, cast in initViews; used as the context for dialogs, toasts, cookie stores and
     * started activities.
     */
    private BaseActivity mActivity;
    /**
     * Inflated only on the first initViews call and returned again on later calls, so the same
     * view hierarchy and field bindings are reused.
     */
    private View view;
    private ImageView iv_fragment_mine_head;
    private View more_clear_cache;
    /**
     * Member panel and login form; setData, setView and Visiable show one of the pair and hide the
     * other.
     */
    private View pct_login_ssuccess;
    private View pct_login;
    private EditText et_account;
    private EditText et_pwd;
    private CheckBox cb_remember_pwd;
    private View btn_login_login;
    private User user;
    private TextView tv_fragment_mine_nickname;
    private TextView tv_fragment_mine_user_lv;
    /**
     * Copy of the saved password; an empty value is what Visiable and onResume treat as logged
     * out.
     */
    private String userPwd;
    private String userID;


    @Override
    protected void initVariables() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the host is a BaseActivity; any other host throws ClassCastException here.
        mActivity = (BaseActivity) getActivity();
        // Must run before the getString calls below so the preferences are ready to read.
        SharedPreUtils.init(mActivity);
        userPwd = SharedPreUtils.getString(Constants.SHARE_PWD);
        userID = SharedPreUtils.getString(Constants.SHARE_USER_ID);
        userInfo = UserInfo.getUserInfo();
        // Only the first call inflates and checks login; later calls skip all of this and return
        // the cached view unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_peoplecenter, container, false);
            initUI();
            initTitleUI();
            // A non-null username means a session is already in memory; otherwise a silent
            // re-login runs only when both a saved ID and a saved password exist.
            if (userInfo.getUsername() != null ) {
               setData();
            } else {
                if (!TextUtils.isEmpty(userPwd) && !TextUtils.isEmpty(userID)){
                    login(userID, userPwd);
                }
            }
            Visiable();
        }
        return view;
    }
    /**
     * Shared user record from UserInfo.getUserInfo(); onResume sets it to null when no password is
     * saved, the state Visiable reads as logged out.
     */
    UserInfo userInfo;

    @Override
    public void loadData() {


    }

    /**
     * Reads the saved password again so a value blanked while this fragment was paused takes
     * effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        userPwd = SharedPreUtils.getString(Constants.SHARE_PWD);
        if (TextUtils.isEmpty(userPwd)) {
            userInfo =null;
             Visiable();
        }

    }

    @Override
    public void onStart() {
        // Only a logged-in member is shown: onResume nulls userInfo once the saved password is gone.
        if (!RegisterActivity.isRigist && userInfo != null && userInfo.getRnd() != null) {

            setData();
        }
        // The flag skips setData for only the one start that follows it being set, because it is
        // reset to false on every start.
        RegisterActivity.isRigist = false;
        super.onStart();
    }

    /**
     * Shows the form only when userInfo is null and no password is saved; otherwise shows the
     * member panel if rnd is set. For example, a saved password with the login reply still pending
     * leaves rnd null, so the panels stay as they are.
     */
    private void Visiable() {
        if (userInfo == null && TextUtils.isEmpty(userPwd)) {
            pct_login_ssuccess.setVisibility(View.GONE);

            pct_login.setVisibility(View.VISIBLE);
        } else {
            if (userInfo.getRnd()!=null) {
                pct_login_ssuccess.setVisibility(View.VISIBLE);

                pct_login.setVisibility(View.GONE);
                setData();
            }
        }
    }

    /**
     * Binds views and routes their clicks to onClick; it must run before Visiable or setData,
     * which use the panel and text fields set here.
     */
    private void initUI() {
        iv_fragment_mine_head = (ImageView) view.findViewById(R.id.iv_fragment_mine_head);
        iv_fragment_mine_head.setOnClickListener(this);
        view.findViewById(R.id.btn_registered).setOnClickListener(this);


        view.findViewById(R.id.rl_fragment_mine_personal_info).setOnClickListener(this);
        view.findViewById(R.id.tv_fragment_mine_become_merchant).setOnClickListener(this);
        view.findViewById(R.id.tv_fragment_mine_notice_center).setOnClickListener(this);
        view.findViewById(R.id.tv_fragment_mine_security_setting).setOnClickListener(this);
        view.findViewById(R.id.tv_fragment_mine_my_account).setOnClickListener(this);

        more_clear_cache = view.findViewById(R.id.more_clear_cache);
        more_clear_cache.setOnClickListener(this);

        pct_login_ssuccess = view.findViewById(R.id.pct_login_ssuccess);
        pct_login = view.findViewById(R.id.pct_login);
        et_account = (EditText) view.findViewById(R.id.et_login_account);
        et_pwd = (EditText) view.findViewById(R.id.et_login_pwd);
        cb_remember_pwd = (CheckBox) view.findViewById(R.id.cb_login_remember_pwd);
        btn_login_login = view.findViewById(R.id.btn_login_login);
        btn_login_login.setOnClickListener(this);
        tv_fragment_mine_nickname = (TextView) view.findViewById(R.id.tv_fragment_mine_nickname);
        tv_fragment_mine_user_lv = (TextView) view.findViewById(R.id.tv_fragment_mine_user_lv);

    }

    /**
     * Shows the true name, falling back to the username when the true name is empty; for example
     * truename "" and username "abc" gives "昵称：abc". The avatar URL is Constants.UU with userpic
     * appended.
     */
    private void setData() {
        tv_fragment_mine_nickname.setText(TextUtils.isEmpty(userInfo.getTruename()) ? "昵称：" + userInfo.getUsername() : "昵称：" + userInfo.getTruename());
        tv_fragment_mine_user_lv.setText("等級：" + userInfo.getGroupname());
        pct_login_ssuccess.setVisibility(View.VISIBLE);
        pct_login.setVisibility(View.GONE);
        ImageLoader.LoaderCircleNetHead(getContext(), Constants.UU + userInfo.getUserpic(), iv_fragment_mine_head);
    }

    private void initTitleUI() {
        TextView tool_bar_title = (TextView) view.findViewById(R.id.tool_bar_title);
        // This screen is a top-level tab, so the toolbar back arrow is hidden.
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);


        tool_bar_title.setText("个人中心");
    }

    /**
     * Menu rows each open one activity, the more_clear_cache row logs out, and the login button
     * validates the form before sending it.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_fragment_mine_my_account:
                intent = new Intent(mActivity, PeopleDataActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fragment_mine_become_merchant:
                intent = new Intent(mActivity, MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fragment_mine_notice_center:
                intent = new Intent(mActivity, MyFatieActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fragment_mine_security_setting:
                intent = new Intent(mActivity, SettingActivity.class);
                startActivity(intent);

                break;
            case R.id.more_clear_cache:
                outLogin();


                break;

            case R.id.btn_login_login:
                // Hides the keyboard before reading the fields; both values are trimmed, so input
                // made only of spaces fails validation.
                hideKeyboard();
                String mobile = et_account.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                if (setVali(mobile, pwd)) {

                    login(mobile, pwd);
                }
                break;

            case R.id.btn_registered:
                intent = new Intent(mActivity, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the userid, username and rnd of the current session so the server can end it.
     */
    private void outLogin() {
        RequestParams params = new RequestParams();
        params.put("enews", "exit");
        params.put("userid", userInfo.getUserid());
        params.put("username", userInfo.getUsername());
        params.put("rnd", userInfo.getRnd());
        MyProgressDialog.dialogShow(mActivity);
        AsyncHttpClientUtils.getInstance().post(Constants.LOGINURL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                // All nine fields are cleared, so a later initViews sees a null username and takes
                // the re-login path.
                userInfo.setUser(null, null, null, null, null, null, null, null,  null);
                userPwd = "";
                MyUtitls.removeCookie(mActivity);


                // Empties the persisted cookie store and hands the now-empty list to Util, so
                // later requests no longer carry the old session cookies.
                PersistentCookieStore myCookieStore = new PersistentCookieStore(mActivity);
                myCookieStore.clear();
                List<Cookie> cookies = myCookieStore.getCookies();
                Util.setCookies(cookies);
                // A blank saved password makes onResume and Visiable treat the user as logged out
                // from now on.
                SharedPreUtils.putString(Constants.SHARE_PWD, "");
                setView();
                Toast.makeText(mActivity, "退出成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure nothing is cleared and the member panel stays shown.
                MyProgressDialog.dialogHide();
                Toast.makeText(mActivity, "网络错误~", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setView() {
        pct_login_ssuccess.setVisibility(View.GONE);
        pct_login.setVisibility(View.VISIBLE);

    }

    /**
     * Checks in order and puts an error on the first failing field only; returns true only when
     * all checks pass. For example, name "a" with an empty password sets the password error and
     * returns false.
     */
    private boolean setVali(String userName, String userPWS) {
        boolean b = false;
        if (TextUtils.isEmpty(userName)) {
            et_account.setError("请输入用户名！");
        } else if (TextUtils.isEmpty(userPWS)) {
            et_pwd.setError("请输入正确的密码！");
        } else if (!RegexValidateUtil.checkPassWork(userPWS)) {
            et_pwd.setError("请输入正确的密码！");
        } else {
            b = true;
        }
        return b;
    }

    /**
     * 隐藏软件盘
     */
    private void hideKeyboard() {
        // getCurrentFocus returns null when nothing is focused; there is then no window token and
        // nothing to hide.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) mActivity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // The checkbox is null if the view was never inflated, in which case nothing is cleared.
        if (cb_remember_pwd != null ) {
            // Without "remember", the cookies and user fields are wiped when the fragment is
            // destroyed, so the session does not last past this fragment.
            if (!cb_remember_pwd.isChecked()) {
                PersistentCookieStore myCookieStore = new PersistentCookieStore(mActivity);
                myCookieStore.clear();
                List<Cookie> cookies = myCookieStore.getCookies();
                Util.setCookies(cookies);
                if (userInfo != null) {
                    userInfo.setUser(null, null, null, null, null, null, null, null,  null);
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 输入完毕后，执行登录操作
     */
    private void login(final String mobile, final String pwd) {
        MyProgressDialog.dialogShow(getActivity());
        RequestParams params = new RequestParams();
        params.put("enews", "login");
        params.put("username", mobile);
        params.put("password", pwd);
        // Set before the request is sent, so userPwd is non-empty even if the login then fails.
        userPwd = pwd;
        // Checked saves both the ID and the password; unchecked blanks only the password and
        // leaves any saved ID in place.
        if (cb_remember_pwd.isChecked()) {

            SharedPreUtils.putString(Constants.SHARE_USER_ID, mobile);
            SharedPreUtils.putString(Constants.SHARE_PWD, pwd);
        } else {
            SharedPreUtils.putString(Constants.SHARE_PWD, "");
        }
        LoginUtils.Login(mActivity, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                // The password field is cleared on any HTTP success, including replies where the
                // server rejects the login.
                et_pwd.setText("");
                String json = new String(responseBody);
                jieXi(json);
                // After the login call, the cookies in the persistent store are copied into Util
                // for later requests.
                PersistentCookieStore myCookieStore = new PersistentCookieStore(mActivity);
                List<Cookie> cookies = myCookieStore.getCookies();
                Util.setCookies(cookies);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(mActivity, "登陆失败~", Toast.LENGTH_SHORT).show();
                MyProgressDialog.dialogHide();
            }

        });
    }

    /**
     * zt 0 shows the server's text; zt 1 copies the info fields into userInfo and shows the member
     * panel; any other zt changes nothing. A missing key throws JSONException and shows the
     * failure toast.
     */
    private void jieXi(String json) {
        // Fetches the shared instance again because onResume may have set the field to null.
        userInfo = UserInfo.getUserInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);

            int zt = jsonObject.getInt("zt");
            if (zt == 0) {
                String ts = jsonObject.getString("text");
                Toast.makeText(mActivity, ts, Toast.LENGTH_SHORT).show();
            } else if (zt == 1) {
                JSONObject info = jsonObject.getJSONObject("info");
                String userpic = info.getString("userpic");
                Log.e("头像地址", "头像地址:" + Constants.UU + userpic);

                String username = info.getString("username");
                userInfo.setUsername(username);
                Log.e("用户名", username);
                String groupname = info.getString("groupname");
                userInfo.setGroupname(groupname);
                Log.e("用户等级", groupname);
                String rnd = info.getString("rnd");

                userInfo.setRnd(rnd);
                String userid = info.getString("userid");

                userInfo.setUserid(userid);
                Log.e("用户ID", userid);
                String email = info.getString("email");
                Log.e("email", "email:" + email);
                String truename = info.getString("truename");
                userInfo.setTruename(truename);
                Log.e("真名", truename);
                String phone = info.getString("phone");

                userInfo.setPhone(phone);
                Log.e("手机", phone);
                String saytext = info.getString("saytext");
                Log.e("saytext", "saytext:" + saytext);
                // Passes all nine values in the order setUser expects, after the single setters
                // above have already set some of them.
                userInfo.setUser(userpic, username,
                        saytext, truename, groupname,
                        phone, email, rnd, userid);
                setData();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "登陆失败~", Toast.LENGTH_SHORT).show();
        }


    }
}
