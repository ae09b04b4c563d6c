/*
 * Binds each country entry (name, English name, continent and flag image) into one row of the
 * item_globalinfo list through BaseQuickAdapter, which calls convert once per visible row.
 */
package com.dalnonex.zhufuyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.beans.GlobalInfoBean;

import java.util.List;

public class GlobalInfoAdapter extends BaseQuickAdapter<GlobalInfoBean.ResultBean.DataBean.DataListBean, BaseViewHolder> {



    /**
     * The list is handed straight to the base adapter, so later edits to it show only after the
     * adapter is notified.
     */
    public GlobalInfoAdapter( List<GlobalInfoBean.ResultBean.DataBean.DataListBean> dataList) {
        super(R.layout.item_globalinfo, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GlobalInfoBean.ResultBean.DataBean.DataListBean item) {
        // Empty fields are cleared, so a recycled row keeps nothing of the previous item.
        helper.setVisible(R.id.tvDetail,true);
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tvName,item.getName());
        }else {
            helper.setText(R.id.tvName,"");
        }
        if(!TextUtils.isEmpty(item.getEnname())){
            helper.setText(R.id.tvEnName,item.getEnname());
        }else {
            helper.setText(R.id.tvEnName,"");
        }
        if(!TextUtils.isEmpty(item.getArea())){
            // The continent is shown with a "所属大洲: " label in front.
            helper.setText(R.id.tvArea,"所属大洲: "+item.getArea());
        }else {
            helper.setText(R.id.tvArea,"");
        }
        if(!TextUtils.isEmpty(item.getFlag())) {
            // On a failed load Glide shows errorimage; an empty flag URL clears any pending or
            // earlier request, so a recycled ImageView does not keep another country's flag.
            Glide.with(mContext).load(item.getFlag()).error(R.mipmap.errorimage).crossFade().into((ImageView) helper.getView(R.id.imgFlag));
        }else {
            Glide.clear((ImageView) helper.getView(R.id.imgFlag));
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }



}
