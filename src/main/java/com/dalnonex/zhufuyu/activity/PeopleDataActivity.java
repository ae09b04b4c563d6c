/*
 * Shows the shared UserInfo's username, nickname, group, phone, email and signature as one
 * multi-line text. The values are read once in onCreate, so later changes to UserInfo do not
 * appear while the screen is open.
 */
package com.dalnonex.zhufuyu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.beans.UserInfo;

/**
 * 我的账户：登录会员的资料
 */
public class PeopleDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_data);
        initTitle("我的账户");
        // String concatenation turns an unset field into the text "null".
        UserInfo user = UserInfo.getUserInfo();
        ((TextView) findViewById(R.id.tv_people_data)).setText("用户名：" + user.getUsername()
                + "\n昵称：" + user.getTruename()
                + "\n等級：" + user.getGroupname()
                + "\n手机：" + user.getPhone()
                + "\n邮箱：" + user.getEmail()
                + "\n签名：" + user.getSaytext());
    }
}
