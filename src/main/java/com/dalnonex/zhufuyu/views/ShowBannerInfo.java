/*
 * All the work is done in the constructor and no reference is kept. The banner container is shown,
 * its pager is hidden, and the fixed image takes the pager's place.
 */
package com.dalnonex.zhufuyu.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalnonex.zhufuyu.R;

/**
 * 广告位：没有可用的广告服务，显示默认图片 ad_defalt
 */
public class ShowBannerInfo {

    public ShowBannerInfo(Context context, View rlBanner, ViewPager vpBanner, ImageView adDefalt) {
        rlBanner.setVisibility(View.VISIBLE);
        vpBanner.setVisibility(View.GONE);
        adDefalt.setImageResource(R.mipmap.ad_defalt);
        adDefalt.setVisibility(View.VISIBLE);
    }
}
