package com.dalnonex.zhufuyu;

import android.view.View;

/**
 * Click callback for list items; position is the clicked item's index.
 */
public interface OnItemClickListener {

    /**
     * 列表条目点击监听
     * @param view
     * @param position
     */
    void setOnClick(View view, int position);

}
