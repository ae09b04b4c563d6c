package com.dalnonex.zhufuyu;

import android.view.View;

/**
 * Click callback for list items; postion is the clicked item's index.
 */
public interface OnItemClickListener {

    /**
     * 列表条目点击监听
     * @param view
     * @param postion
     */
    void setOnClick(View view, int postion);

}
