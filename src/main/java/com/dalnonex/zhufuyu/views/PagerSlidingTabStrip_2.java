/*
 * Keeps a row of text tabs in step with a ViewPager in both directions. setViewPager builds one
 * TextView per adapter page. A tab click calls setCurrentItem, and a page change calls selectTab.
 * selectTab stores currentPosition, recolours the tabs, scrolls and invalidates, and onDraw then
 * paints the indicator under currentPosition. textSize and the paddings reach only tabs built by a
 * later setViewPager call. The two text colours apply at the next selectTab, and the indicator
 * colour at the next draw.
 */
package com.dalnonex.zhufuyu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 上方的标签栏：标题取自适配器，选中的标签换色并在下方画指示条，点击标签切换页面
 */
public class PagerSlidingTabStrip_2 extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private int textColor = Color.BLACK;
    private int selectedTextColor = Color.RED;
    private int textSize = 14;
    private int tabPaddingTop;
    private int tabPaddingBottom;
    private int currentPosition;

    public PagerSlidingTabStrip_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, so without this the indicator would never be
        // painted.
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.RED);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        // setOnPageChangeListener keeps a single listener, so any listener set this way before is
        // replaced.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Horizontal padding is fixed at 16dp. tabPaddingTop and tabPaddingBottom are also
            // taken as dp and converted here.
            tab.setPadding(dp(16), dp(tabPaddingTop), dp(16), dp(tabPaddingBottom));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page at once, because onPageSelected fires only on later
        // changes.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedTextColor : textColor);
        }
        // getChildAt returns null for a position outside the tabs. In that case every tab keeps
        // textColor and no scroll happens.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // Draws a 3dp bar along the strip's bottom edge, spanning the tab's left to right
            // edges. At density 2 the bar is 6px tall.
            canvas.drawRect(tab.getLeft(), getHeight() - dp(3), tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        // The cast truncates: 3dp at density 1.5 is 4.5, which becomes 4px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTabPaddingTop(int tabPaddingTop) {
        this.tabPaddingTop = tabPaddingTop;
    }

    public void setTabPaddingBottom(int tabPaddingBottom) {
        this.tabPaddingBottom = tabPaddingBottom;
    }
}
