/*
 * Base for the app's screens; a subclass sets its own layout and then calls initTitle, which needs
 * tool_bar_title and iv_back in that layout.
 */
package com.dalnonex.zhufuyu.activity.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;

/**
 * 界面基类，子类自己设置布局
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 标题栏：标题文字，返回键关闭界面
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.tool_bar_title)).setText(title);
        // The back icon just finishes this screen, returning to whatever opened it.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
