/*
 * Binds each content entry's title, publish date, channel name and description into one row of the
 * item_news list through BaseQuickAdapter. Text only, with no images or click handling.
 */
package com.dalnonex.zhufuyu.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.beans.DetailBean;

import java.util.List;

public  class NewsAdapter extends BaseQuickAdapter<DetailBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean,BaseViewHolder> {



    /**
     * The list becomes the adapter's data, so changes to it appear only after the adapter is
     * notified.
     */
    public NewsAdapter( List<DetailBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> datailList) {
        super(R.layout.item_news, datailList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean item) {
        // Empty fields are cleared, so a recycled view keeps no text of the previous item.
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tvTitle,item.getTitle());
        }else {
            helper.setText(R.id.tvTitle,"");
        }
        if(!TextUtils.isEmpty(item.getPubDate())){
            // The publish date is shown as the string it arrives in, with no date formatting.
            helper.setText(R.id.tvTime,item.getPubDate());
        }else {
            helper.setText(R.id.tvTime,"");
        }
        if(!TextUtils.isEmpty(item.getChannelName())){
            helper.setText(R.id.tvChannelName,item.getChannelName());
        }else {
            helper.setText(R.id.tvChannelName,"");
        }
        if(!TextUtils.isEmpty(item.getDesc())){
            helper.setText(R.id.tvDesc,item.getDesc());
        }else {
            helper.setText(R.id.tvDesc,"");
        }

    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }



}
