/*
 * Main screen with four tabs, where a click on a tab switches the content area to its fragment.
 * tabIds and fragments are parallel arrays: index i pairs a tab view with its fragment, so both
 * must keep the same order and length. A fragment is added to main_content the first time its tab
 * is chosen and is only shown or hidden after that, so hidden fragments keep their state.
 */
package com.dalnonex.zhufuyu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.fragment.BBsFragment1;
import com.dalnonex.zhufuyu.fragment.Home02Fragment;
import com.dalnonex.zhufuyu.fragment.HomeFragment;
import com.dalnonex.zhufuyu.fragment.PersonalCenteFragment;

/**
 * 启动界面：节日、分类、社区、我的四个标签
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private final int[] tabIds = {R.id.tab_home, R.id.tab_home02, R.id.tab_bbs, R.id.tab_personal};
    /**
     * The fragments are created with the activity, but none is attached until showTab picks it.
     */
    private final Fragment[] fragments = {new HomeFragment(), new Home02Fragment(), new BBsFragment1(),
            new PersonalCenteFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Tab 0 is selected at startup.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // A linear scan maps the clicked view's id to its tab index; an id not in tabIds selects
        // nothing.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * 显示第 index 个标签的界面，首次显示时才创建
     */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            TextView tab = (TextView) findViewById(tabIds[i]);
            // The chosen tab's text turns colorPrimary and the rest turn black; showTab(2), for
            // example, colours tab_bbs and blacks the other three.
            tab.setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.black));
            if (i == index) {
                // isAdded separates the first display, which adds the fragment to main_content,
                // from later ones, which show the existing fragment.
                if (fragments[i].isAdded()) {
                    ft.show(fragments[i]);
                } else {
                    ft.add(R.id.main_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                // Fragments that were never added are left out of the transaction.
                ft.hide(fragments[i]);
            }
        }
        // commit schedules the transaction instead of running it at once.
        ft.commit();
    }
}
