/*
 * About screen: after the layout and title are set, it fills one text view with the app name and,
 * on a second line, the version name from VersionUtils.
 */
package com.dalnonex.zhufuyu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.utils.VersionUtils;

/**
 * 关于我们：应用名称与版本
 */
public class GuanyuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitle and findViewById, which both search it.
        setContentView(R.layout.activity_guanyu);
        initTitle("关于我们");
        ((TextView) findViewById(R.id.tv_guanyu)).setText(getString(R.string.app_name)
                + "\n版本：" + VersionUtils.getCurrVersionName(this));
    }
}
