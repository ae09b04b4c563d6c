/*
 * Template onCreate that calls initLoadData, initVariables, initViews and loadData in that fixed
 * order after AppCompat setup. BaseActivity sets no layout, so initTitle works only after a hook
 * has called setContentView.
 */
package com.dalnonex.zhufuyu.activity.base;

import android.os.Bundle;

/**
 * 界面基类：依次读取 intent、初始化变量、初始化控件、加载数据
 */
public abstract class BaseActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that AppCompat is set up before any hook touches views.
        super.onCreate(savedInstanceState);
        initLoadData();
        initVariables();
        initViews(savedInstanceState);
        loadData();
    }

    protected abstract void initLoadData();

    protected abstract void initVariables();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();
}
