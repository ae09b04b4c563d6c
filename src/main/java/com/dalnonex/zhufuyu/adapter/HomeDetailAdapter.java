/*
 * Shows one news entry per row of item_home_detail, with its title and publish time formatted as
 * year-month-day hours-minutes-seconds.
 */
package com.dalnonex.zhufuyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.beans.NewsBean;
import com.mygeneral.utils.DateFormatUtils;

import java.util.List;

public class HomeDetailAdapter extends BaseQuickAdapter<NewsBean.ListBean,BaseViewHolder> {
    public HomeDetailAdapter(List<NewsBean.ListBean> data) {
        super(R.layout.item_home_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.ListBean item) {
        // The newstime string is read as seconds and multiplied by 1000 into milliseconds; for
        // example "1500000000" becomes 1500000000000. A null or non-numeric value makes parseLong
        // throw NumberFormatException.
        helper.setText(R.id.tvTitle,item.getTitle())
        .setText(R.id.tvTime,DateFormatUtils.formatWithYMDHms(Long.parseLong(item.getNewstime())*1000));
    }
}
