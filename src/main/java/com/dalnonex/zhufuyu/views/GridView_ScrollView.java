/*
 * A one-method GridView subclass for nesting inside a scrolling parent.
 */
package com.dalnonex.zhufuyu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：按全部条目的高度测量，不再自己滚动
 */
public class GridView_ScrollView extends GridView {

    public GridView_ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits, whose top two bits hold the
        // mode. AT_MOST with this bound lets GridView measure all its rows rather than one
        // screenful.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
