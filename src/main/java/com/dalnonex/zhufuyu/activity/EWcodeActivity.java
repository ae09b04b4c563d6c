/*
 * Shows the activity_ewcode layout under a title bar whose back button closes the screen; other
 * screens open it through start().
 */
package com.dalnonex.zhufuyu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;

/**
 * 分享本应用的二维码
 */
public class EWcodeActivity extends BaseActivity {

    /**
     * Launches with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EWcodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewcode);
        // initTitle looks up the title views in the layout, so it must come after setContentView.
        initTitle("扫码下载");
    }
}
