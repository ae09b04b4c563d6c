/*
 * A tabbed screen that builds eleven occasion titles and one TestFragment per title, created with
 * its tab index. It shows both lists through a ViewPager and a tab strip. TestPageAdapter reads
 * the two parallel lists: the tab count and titles come from mDatas, and the pages come from
 * fragmentList. The lists must therefore be filled before initUI sets the adapter.
 */
package com.dalnonex.zhufuyu.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.fragment.TestFragment;
import com.dalnonex.zhufuyu.views.PagerSlidingTabStrip_2;

import java.util.ArrayList;
import java.util.List;

public class ZFActivity extends BaseActivity{
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> mDatas = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zf);
        // Sets a static flag on RegisterActivity; ZiliaoDetailActivity02 sets the same flag.
        RegisterActivity.isRigist = true;
        mDatas.add("春节");
        mDatas.add("情人节");
        mDatas.add("元宵节");
        mDatas.add("生日");
        mDatas.add("结婚");
        mDatas.add("圣诞节");
        mDatas.add("劳动节");
        mDatas.add("母亲节");
        mDatas.add("父亲节");
        mDatas.add("端午节");
        mDatas.add("中秋节");

        // Index i ties each fragment to the title at the same position. For example, position 3
        // gets the title "生日" and the fragment built with 3. Both lists must keep the same length
        // and order, because getCount and getItem read different lists.
        for (int i=0; i<mDatas.size(); i++){
            fragmentList.add(TestFragment.newInstance(i));
        }

        // Runs after both lists are filled, since the adapter set in initUI reads them for its
        // count and titles.
        initToolBar();
        initUI();
    }

    private void initUI() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(getTitle());
        ViewPager pager = (ViewPager) findViewById(R.id.vp_1);
        FragmentManager fm = getSupportFragmentManager();
        TestPageAdapter myPageAdapter = new TestPageAdapter(fm);
        pager.setAdapter(myPageAdapter);

        PagerSlidingTabStrip_2 tabs = (PagerSlidingTabStrip_2) findViewById(R.id.tabs_1);
        tabs.setTextColor(getResources().getColor(R.color.black));
        tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        tabs.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tabs.setTextSize(16);
        tabs.setTabPaddingBottom(6);
        tabs.setTabPaddingTop(6);

        // Binds the strip to the pager last, once the pager has its adapter and the colours, size
        // and padding are set.
        tabs.setViewPager(pager);
    }

    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Non-static inner class so it can read the activity's lists. FragmentPagerAdapter only calls
     * getItem when the FragmentManager has no fragment for that position yet.
     */
    class TestPageAdapter extends FragmentPagerAdapter{
        public TestPageAdapter(FragmentManager fm){
            super(fm);
        }
        @Override
        public int getCount(){
            // The count comes from mDatas, so getItem relies on fragmentList holding at least as
            // many entries.
            return mDatas.size();
        }
        @Override
        public Fragment getItem(int position){
            return fragmentList.get( position);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position);
        }
    }

}
