/*
 * Lists the logged-in member's saved posts from the member endpoint and opens a tapped one in
 * ZiliaoDetailActivity02. Subclasses reuse the whole flow by overriding getTitleText, getEnews and
 * getDetailTitle and by adding row behaviour in bindRow, as MyFatieActivity does. onResume
 * refetches the list every time the screen returns, replacing the contents of mList and then
 * telling the adapter to redraw.
 */
package com.dalnonex.zhufuyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.beans.UserInfo;
import com.dalnonex.zhufuyu.modle.BBModle;
import com.dalnonex.zhufuyu.utils.AsyncHttpClientUtils;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.GsonUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.DateFormatUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：会员收藏的祝福语，点击查看详情
 */
public class MyCollectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Shared by the adapter and onItemClick; a list position indexes straight into it.
     */
    protected final List<BBModle.InfoBean.ListBean> mList = new ArrayList<>();
    /**
     * The adapter reads mList directly, so any change to mList must be followed by
     * notifyDataSetChanged.
     */
    private final BaseAdapter adapter = new MyListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        initTitle(getTitleText());
        ListView listView = (ListView) findViewById(R.id.lv_my_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 每次回到本界面都重新加载，修改过的内容随之更新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The user id and rnd from the shared UserInfo identify the session; before login both are
        // null, since UserInfo starts with unset fields.
        UserInfo user = UserInfo.getUserInfo();
        RequestParams params = new RequestParams();
        // enews picks the server action: MyFava here, MyInfo in MyFatieActivity.
        params.put("enews", getEnews());
        params.put("userid", user.getUserid());
        params.put("rnd", user.getRnd());
        AsyncHttpClientUtils.getInstance().post(Constants.LOGINURL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset and parsed into BBModle
                // with a fresh Gson.
                BBModle bbModle = GsonUtils.parseJSON(new String(responseBody), BBModle.class);
                // Clearing first stops a reload from duplicating rows, and an empty reply also
                // removes the rows shown before.
                mList.clear();
                // A missing info object or an empty list shows a toast and leaves the list empty.
                if (bbModle.getInfo() == null || bbModle.getInfo().getList().isEmpty()) {
                    Toast.makeText(MyCollectActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                } else {
                    mList.addAll(bbModle.getInfo().getList());
                }
                // Runs in both branches so that cleared rows also disappear from the screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure mList is left alone, so the rows from the last successful load stay
                // visible.
                Toast.makeText(MyCollectActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected String getTitleText() {
        return "我的收藏";
    }

    protected String getEnews() {
        return "MyFava";
    }

    protected String getDetailTitle() {
        return "收藏详情";
    }

    /**
     * 子类可在行上加自己的操作
     */
    protected void bindRow(View row, BBModle.InfoBean.ListBean item) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter keeps mList's order, so the tapped position picks the matching post; the
        // detail screen gets its title, class id, article id and the current user id as extras.
        Intent intent = new Intent(this, ZiliaoDetailActivity02.class);
        intent.putExtra("Title", getDetailTitle());
        intent.putExtra("ClassId", mList.get(position).getClassid());
        intent.putExtra("id", mList.get(position).getAid());
        intent.putExtra("userid", UserInfo.getUserInfo().getUserid());
        startActivity(intent);
    }

    /**
     * Adapter over mList; getItemId returns the position itself.
     */
    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated only when convertView is null, so every
            // field, including anything bindRow changes, must be set on every call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_rv_forum, parent, false);
            }
            // newstime is a string of seconds; it is parsed with Long.parseLong and multiplied by
            // 1000 for the millisecond formatter, so "1500000000" becomes 1500000000000, and a
            // non-numeric value throws.
            BBModle.InfoBean.ListBean item = mList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getClassname());
            ((TextView) convertView.findViewById(R.id.tv_username)).setText(item.getUsername());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText("发表于"
                    + DateFormatUtils.formatWithYMDHms(Long.parseLong(item.getNewstime()) * 1000L));
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getNewstext());
            // bindRow runs after the base fields are filled, so a subclass has the last word on
            // the row.
            bindRow(convertView, item);
            return convertView;
        }
    }
}
