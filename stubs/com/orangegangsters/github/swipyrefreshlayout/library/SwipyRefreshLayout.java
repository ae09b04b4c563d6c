// Stand-in for the SwipyRefreshLayout library: a FrameLayout around one scrolling child. Dragging
// down while the child is at its top, or up while it is at its bottom, by more than 48dp calls
// the listener with TOP or BOTTOM on release. While refreshing, a small ProgressBar is shown at
// the top, tinted with the first colour of the scheme on the given background colour.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final int touchSlop;
    private final int pullDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private ProgressBar progress;
    private int colorRes;
    private int backgroundColorRes;
    private float downY;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no library attributes, so a pull from either edge triggers. The library
     * answers only the direction it is set to.
     */
    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = dp(48);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && progress == null) {
            progress = new ProgressBar(getContext());
            progress.setPadding(dp(6), dp(6), dp(6), dp(6));
            LayoutParams lp = new LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = dp(8);
            addView(progress, lp);
            applyColors();
        }
        if (progress != null) {
            progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
            if (refreshing) {
                progress.bringToFront();
            }
        }
    }

    /** Only the first colour is used: the stand-in's indicator is a single-colour spinner. */
    public void setColorSchemeResources(int... colorResIds) {
        colorRes = colorResIds.length > 0 ? colorResIds[0] : 0;
        applyColors();
    }

    public void setProgressBackgroundColor(int colorRes) {
        backgroundColorRes = colorRes;
        applyColors();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return Math.abs(dy) > touchSlop && directionFor(dy) != null;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                SwipyRefreshLayoutDirection direction = directionFor(dy);
                if (Math.abs(dy) > pullDistance && direction != null) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh(direction);
                    }
                }
                break;
        }
        return true;
    }

    /** TOP for a downward drag with the child at its top, BOTTOM for the reverse, else null. */
    private SwipyRefreshLayoutDirection directionFor(float dy) {
        View target = null;
        for (int i = 0; i < getChildCount() && target == null; i++) {
            if (getChildAt(i) != progress) {
                target = getChildAt(i);
            }
        }
        if (dy > 0 && (target == null || !target.canScrollVertically(-1))) {
            return SwipyRefreshLayoutDirection.TOP;
        }
        if (dy < 0 && (target == null || !target.canScrollVertically(1))) {
            return SwipyRefreshLayoutDirection.BOTTOM;
        }
        return null;
    }

    private void applyColors() {
        if (progress == null) {
            return;
        }
        if (colorRes != 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorRes)));
        }
        if (backgroundColorRes != 0) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(getContext().getColor(backgroundColorRes));
            progress.setBackground(circle);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
