/*
 * Shows the community forum: a paged list of posts fetched from the server ten at a time, a
 * banner, a title bar with post and rating buttons, and pull-to-refresh at both ends. Pulling down
 * goes back one page; pulling up goes forward one page. Each page replaces the list rather than
 * adding to it. The total post count from the last response (tnum) decides when the last page is
 * reached. Static flags set by the posting screens make the next refresh or resume jump back to
 * page 1 and then clear them.
 */
package com.dalnonex.zhufuyu.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.FaTeiActivity;
import com.dalnonex.zhufuyu.activity.MyFatieActivity;
import com.dalnonex.zhufuyu.activity.ZiliaoDetailActivity02;
import com.dalnonex.zhufuyu.beans.UserInfo;
import com.dalnonex.zhufuyu.modle.BBModle;
import com.dalnonex.zhufuyu.utils.Constants;
import com.mygeneral.utils.DateFormatUtils;
import com.dalnonex.zhufuyu.utils.GsonUtils;
import com.dalnonex.zhufuyu.utils.H;
import com.dalnonex.zhufuyu.utils.LocalShare;
import com.dalnonex.zhufuyu.views.ShowBannerInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.base.BaseFragment;
import com.mygeneral.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class BBsFragment1 extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, View.OnClickListener {

    private SwipyRefreshLayout srlForum;
    private myBBAdapter bbAdapter;
    LayoutInflater inflater;
    /**
     * The one-based page now shown. onRefresh moves it and initData loads it.
     */
    int page = 1;
    private View view;
    /**
     * Backs the ListView. Each successful load clears it and fills it with one page.
     */
    List<BBModle.InfoBean.ListBean> mBBList = new ArrayList<>();
    /**
     * The total post count from the last successful response; it stays 0 until the first load
     * succeeds.
     */
    private int tnum;
    /**
     * The last parsed response body, or null when the server sent none; item clicks are ignored
     * while it is null.
     */
    BBModle.InfoBean info;
    private UserInfo userInfo;

    @Override
    protected void initVariables() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        userInfo = UserInfo.getUserInfo();
        // The inflated view is kept, so when the fragment's view is created again it returns the
        // same hierarchy without fetching or wiring anything twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bbs, container, false);
            // initUI must run before initData so bbAdapter exists when the response arrives. The
            // response handler also uses srlForum, which initRefresh assigns in this same call,
            // before any async callback can run.
            initUI();
            iniTitle();
            initData(page);
            initRefresh();
            iniAD();
        }
        return view;
    }

    @Override
    public void loadData() {

    }

    /**
     * Fetches one page of posts with enews=GetList and shows a toast with the page number. On
     * success it replaces the list, stores info and tnum, and stops the spinner. On failure only
     * the spinner stops and an error toast shows, and the list keeps its old page.
     */
    private void initData(int page) {
        RequestParams params = new RequestParams();
        params.put("enews", "GetList");
        params.put("page", String.valueOf(page));
        ToastUtil.toastShow(getContext(), "第" + page + "页");
        H.BBS(params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = new String(responseBody);
                srlForum.setRefreshing(false);
                Log.e("社区",s);
                // The list is cleared before parsing, so a response without info leaves the list
                // empty and notifyDataSetChanged shows no rows.
                mBBList.clear();
                BBModle bbModle = GsonUtils.parseJSON(s, BBModle.class);
                info = bbModle.getInfo();
                if (info==null){
                    Toast.makeText(getContext(),"暂无数据",Toast.LENGTH_SHORT).show();
                    bbAdapter.notifyDataSetChanged();
                }else {
                    List<BBModle.InfoBean.ListBean> list = info.getList();
                    String snum = info.getNum();
                    // num must be an integer string; anything else makes Integer.valueOf throw
                    // NumberFormatException.
                    tnum = Integer.valueOf(snum);
                    mBBList.addAll(list);
                    if (bbAdapter != null) {
                        bbAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srlForum.setRefreshing(false);
                Toast.makeText(getContext(), "加载失败，请刷新重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    //初始化banner
    private void iniAD() {
        View rlBanner = view.findViewById(R.id.rl_ziLiao_banner);
        ViewPager vpBanner = (ViewPager) view.findViewById(R.id.vp_ziLiao_banner);
        ImageView ad_defalt = (ImageView) view.findViewById(R.id.ad_defalt);
        // ShowBannerInfo gets the banner container, pager and default image, and runs the banner
        // by itself; no reference to it is kept.
        new ShowBannerInfo(getContext(),rlBanner, vpBanner, ad_defalt);
    }

    //初始化标题栏
    private void iniTitle() {
        // The rating button and the share button, relabelled "发帖" (post), both go to onClick.
        view.findViewById(R.id.tv_pingfen).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tool_bar_title)).setText("社区");
        TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
        tv_share.setText("发帖");
        tv_share.setOnClickListener(this);
    }

    private void initUI() {


        ListView mListView = (ListView) view.findViewById(R.id.rv_forum);
        view.findViewById(R.id.btn_fatie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null user id counts as not logged in here, while onClick also rejects an
                // empty one.
                if (userInfo.getUserid()==null){
                    Toast.makeText(getContext(), "您还未登陆！", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(getContext(), FaTeiActivity.class);
                    intent.putExtra("Title", "Title");
                    startActivity(intent);
                }
            }
        });

        bbAdapter = new myBBAdapter();
        mListView.setAdapter(bbAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (info != null) {
                    Intent intent = new Intent(getContext(), ZiliaoDetailActivity02.class);
                    // The row position indexes mBBList directly; the class id and article id go to
                    // the detail screen.
                    intent.putExtra("ClassId", mBBList.get(position).getClassid());
                    intent.putExtra("id", mBBList.get(position).getAid());
                    intent.putExtra("Title", Constants.SQ);
                    startActivity(intent);
                }

            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


    }

    /**
     * TOP goes back a page and anything else goes forward a page, assuming ten posts per page
     * against tnum. For example, tnum=25 on page 2: pulling up sets page 3, 25/10=2 equals 3-1,
     * 25%10=5>0, so page 3 loads. Pulling up again sets page 4; 2 is less than 3, so page returns
     * to 3 and "数据已到底了" shows. With tnum=20 on page 2, the %10==0 branch keeps page 2.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // On the first page, a down pull reloads only after a new post; otherwise it just
            // reports the data is already the latest.
            if (page <= 1) {
                if (FaTeiActivity.fatie||MyFatieActivity.fatie) {
                    initData(1);
                    FaTeiActivity.fatie=false;
                    MyFatieActivity.fatie=false;
                }
                ToastUtil.toastShow(getContext(), "已是最新数据~");
                srlForum.setRefreshing(false);
            } else {
                if (FaTeiActivity.fatie||MyFatieActivity.fatie) {
                    // After a post elsewhere, the list jumps straight to page 1 instead of going
                    // back one page, and the flags are cleared.
                    initData(page = 1);
                    FaTeiActivity.fatie=false;
                    MyFatieActivity.fatie=false;
                }else {
                    page = page-1;
                    initData(page);
                }
            }
        } else {
            // The page is moved forward before the check, and every branch that reaches the end
            // moves it back, so page never passes the last page. Before any load, tnum is 0, so
            // page 2 fails the checks and page returns to 1.
            page = page + 1;
            if ((tnum/10)==page-1) {
                if ((tnum%10) > 0) {
                    initData(page);
                }else if ((tnum%10)==0){
                    page = page-1;
                    srlForum.setRefreshing(false);
                    ToastUtil.toastShow(getContext(), "数据已到底了");
                }
            }else if ((tnum/10)>page-1) {
                initData(page);
            }else {
                page = page - 1;
                srlForum.setRefreshing(false);
                ToastUtil.toastShow(getContext(), "数据已到底了");
            }
        }

    }

    /**
     * Reloads page 1 when a post was just made elsewhere, clearing the flags so it happens only
     * once; page is set back to 1.
     */
    @Override
    public void onResume() {
        if (FaTeiActivity.fatie||MyFatieActivity.fatie) {
            initData(page = 1);
            FaTeiActivity.fatie=false;
            MyFatieActivity.fatie=false;
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                // An empty or null user id is treated as not logged in.
                if (TextUtils.isEmpty(userInfo.getUserid())){
                    Toast.makeText(getContext(),"您还未登陆！",Toast.LENGTH_SHORT).show();
                }else {
                Intent intent = new Intent(getContext(), FaTeiActivity.class);
                    intent.putExtra("Title","Title");
                startActivity(intent);}
                break;
            case R.id.tv_pingfen:
                LocalShare.haopin(getContext());

                break;
        }
    }


    /**
     * Draws each post in mBBList, reusing row views through a ViewHolder stored in the view's tag.
     */
    public class myBBAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBBList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_rv_forum, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BBModle.InfoBean.ListBean listBean = mBBList.get(position);
            // newstime holds seconds; multiplying by 1000L gives the milliseconds the formatter
            // takes. A non-numeric value throws NumberFormatException.
            String stime =DateFormatUtils.formatWithYMDHms(Long.valueOf(listBean.getNewstime())*1000L);
            viewHolder.tv_time.setText("发表于"+stime);
            viewHolder.tv_content.setText(listBean.getNewstext());
            viewHolder.tv_title.setText(listBean.getClassname());
            viewHolder.tv_username.setText(listBean.getUsername());
            return convertView;
        }

        class ViewHolder {
            private TextView tv_content, tv_time, tv_title, tv_username;
        }

    }

    /**
     * Must run after the view is inflated. It ends by simulating a down pull, so the first screen
     * behaves like a user refresh.
     */
    private void initRefresh() {
        srlForum = (SwipyRefreshLayout) view.findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(this);

        autoRefresh(true);
    }

    private void autoRefresh(final boolean up) {
        // The spinner is switched on in a posted Runnable, so it starts after the layout pass.
        // This runs after onRefresh's own setRefreshing(false), so the spinner stays until the
        // initData callback stops it.
        srlForum.post(new Runnable() {
            @Override
            public void run() {

                srlForum.setRefreshing(true);
            }
        });
        if (up) {
            onRefresh(SwipyRefreshLayoutDirection.TOP);
        } else {
            onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        }
    }


}
