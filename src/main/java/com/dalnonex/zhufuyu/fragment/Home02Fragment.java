/*
 * Builds a home screen of five grids of category names, each backed by a name array in Constants
 * and a matching class-id array. initViews inflates the layout once and keeps it in view, so later
 * calls return the same tree; initUI wires the buttons and grids only on that first inflation.
 * Each inner adapter reads its names from Constants and builds rows with the inflater saved by
 * initViews. A tap on a tile starts ZiliaoDetailActivity02 with the class id and title at that
 * position, and the three buttons are told apart by id in onClick.
 */
package com.dalnonex.zhufuyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.EWcodeActivity;
import com.dalnonex.zhufuyu.activity.ZFActivity;
import com.dalnonex.zhufuyu.activity.ZiliaoDetailActivity02;
import com.dalnonex.zhufuyu.modle.HomeList;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.LocalShare;
import com.dalnonex.zhufuyu.utils.SharedPreUtils;
import com.dalnonex.zhufuyu.views.GridView_ScrollView;
import com.mygeneral.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Home02Fragment extends BaseFragment implements View.OnClickListener {
    private ViewPager vpBanner;

    private View view;
    private View rlBanner;
    private mySZFAdapter mySZFAdapter;
    private myRCWHAdapter myRCWHAdapter;
    private myAQBDAdapter myAQBDAdapter;
    private myZHDQAdapter myZHDQAdapter;
    private myZGCTJRAdapter myZGCTJRAdapter;
    /**
     * Set by every initViews call and read by all five adapters' getView, so no adapter can build
     * rows before initViews has run.
     */
    LayoutInflater inflater;
    List<HomeList.InfoBean.ListBean> mList=new ArrayList<>();

    private ImageView ad_defalt;

    /**
     * Static, so one flag is shared by every instance of this fragment: it becomes true when
     * initViews inflates a new layout, and false again on the next onStop or on a later initViews
     * that reuses the cached view.
     */
    public static boolean isFirst = false;

    @Override
    protected void initVariables() {
    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        this.inflater=inflater;
        // Runs on every initViews call, before the cached-view check, so it happens even when the
        // stored layout is returned.
        SharedPreUtils.init(getContext());
        // The layout is kept in a field, so a recreated view hierarchy reuses the same tree and
        // its listeners instead of inflating and wiring them again.
        if (view == null) {
            isFirst = true;
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            view = inflater.inflate(R.layout.fragment_home02, container, false);
            initUI();
        } else if(isFirst){
            isFirst = false;
        }
        return view;
    }


    @Override
    public void loadData() {

    }


    /**
     * Clearing isFirst here means the flag only marks the span from a fresh inflation until the
     * fragment first stops.
     */
    @Override
    public void onStop() {
        if(isFirst){
            isFirst = false;
        }
        super.onStop();

    }

    private void initUI() {
        // btn_home, tv_share and tv_pingfen all share this fragment as listener and are separated
        // by view id in onClick.
        view.findViewById(R.id.btn_home).setOnClickListener(this);
        ad_defalt =  (ImageView) view.findViewById(R.id.ad_defalt);
        rlBanner = view.findViewById(R.id.rl_ziLiao_banner);
        vpBanner = (ViewPager) view.findViewById(R.id.vp_ziLiao_banner);
        view.findViewById(R.id.tv_share).setOnClickListener(this);
        view.findViewById(R.id.tv_pingfen).setOnClickListener(this);
        GridView_ScrollView szf = (GridView_ScrollView) view.findViewById(R.id.szf);
        GridView_ScrollView rcwh = (GridView_ScrollView) view.findViewById(R.id.rcwh);
        GridView_ScrollView aqbd = (GridView_ScrollView) view.findViewById(R.id.aqbd);
        GridView_ScrollView zhdq = (GridView_ScrollView) view.findViewById(R.id.zhdq);
        GridView_ScrollView zgctjr = (GridView_ScrollView) view.findViewById(R.id.zgctjr);


        // Each adapter's getCount is the length of its name array in Constants, so the size of
        // each grid follows that array.
        mySZFAdapter = new mySZFAdapter();
        myRCWHAdapter = new myRCWHAdapter();
        myAQBDAdapter = new myAQBDAdapter();
        myZHDQAdapter = new myZHDQAdapter();
        myZGCTJRAdapter = new myZGCTJRAdapter();

        szf.setAdapter(mySZFAdapter);
        szf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getContext(),ZiliaoDetailActivity02.class);
                // Position i indexes two parallel arrays, SZFclassid and SZF; for the third tile
                // (i = 2) the extras are SZFclassid[2] and SZF[2]. Because the grid size comes
                // from SZF.length, SZFclassid needs at least that many entries or a tap throws
                // ArrayIndexOutOfBoundsException.
                intent.putExtra("ClassId",Constants.SZFclassid[i]);
                intent.putExtra("Title",Constants.SZF[i]);
                startActivity(intent);
            }
        });
        rcwh.setAdapter(myRCWHAdapter);
        rcwh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getContext(),ZiliaoDetailActivity02.class);
                // Same pairing as the SZF grid: RCWHclassid must be at least as long as RCWH,
                // which sets the tile count.
                intent.putExtra("ClassId",Constants.RCWHclassid[i]);
                intent.putExtra("Title",Constants.RCWH[i]);
                startActivity(intent);
            }
        });
        aqbd.setAdapter(myAQBDAdapter);
        aqbd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getContext(),ZiliaoDetailActivity02.class);
                // AQBDclassid is read at the same position as AQBD, so it must be at least as long
                // as AQBD.
                intent.putExtra("ClassId",Constants.AQBDclassid[i]);
                intent.putExtra("Title",Constants.AQBD[i]);
                startActivity(intent);
            }
        });
        zhdq.setAdapter(myZHDQAdapter);
        zhdq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getContext(),ZiliaoDetailActivity02.class);
                // ZHDQclassid is read at the same position as ZHDQ, so it must be at least as long
                // as ZHDQ.
                intent.putExtra("ClassId",Constants.ZHDQclassid[i]);
                intent.putExtra("Title",Constants.ZHDQ[i]);
                startActivity(intent);
            }
        });
        zgctjr.setAdapter(myZGCTJRAdapter);
        zgctjr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getContext(),ZiliaoDetailActivity02.class);
                // ZGCTJRclassid is read at the same position as ZGCTJR, so it must be at least as
                // long as ZGCTJR.
                intent.putExtra("ClassId",Constants.ZGCTJRclassid[i]);
                intent.putExtra("Title",Constants.ZGCTJR[i]);
                startActivity(intent);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; an id other than the three wired in initUI falls
     * through the switch and does nothing.
     */
    @Override public void onClick(View view) {
        int id = view.getId();
        switch(id){
            case R.id.btn_home:
                startActivity(new Intent(getActivity(),ZFActivity.class));
                break;

            case R.id.tv_share:
                EWcodeActivity.start(getContext());
                break;
            case R.id.tv_pingfen:
                LocalShare.haopin(getContext());
                break;


        }
    }

    /**
     * Supplies one text tile per entry of Constants.SZF; getItem and getItemId return fixed
     * values, so the click listener works from the position alone.
     */
    public class mySZFAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return Constants.SZF.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new item_home view is inflated on every call and the view argument passed in is
            // not read; with a null parent, the layout_ attributes on the item's root are not
            // applied.
            View inflate = inflater.inflate(R.layout.item_home, null);
            TextView mTextView = (TextView) inflate.findViewById(R.id.tv_item);
            mTextView.setText(Constants.SZF[i]);
            return inflate;
        }
    }
    /**
     * Grid adapter for the RCWH names; it has the same shape as mySZFAdapter.
     */
    public class myRCWHAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return Constants.RCWH.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = inflater.inflate(R.layout.item_home, null);
            TextView mTextView = (TextView) inflate.findViewById(R.id.tv_item);
            mTextView.setText(Constants.RCWH[i]);

            return inflate;
        }
    }
    /**
     * Same shape as mySZFAdapter, with its tiles taken from Constants.AQBD.
     */
    public class myAQBDAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return Constants.AQBD.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View   inflate = inflater.inflate(R.layout.item_home, null);
            TextView mTextView = (TextView) inflate.findViewById(R.id.tv_item);
            mTextView.setText(Constants.AQBD[i]);

            return inflate;
        }
    }
    /**
     * Same shape as mySZFAdapter, with its tiles taken from Constants.ZHDQ.
     */
    public class myZHDQAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return Constants.ZHDQ.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View   inflate = inflater.inflate(R.layout.item_home, null);
            TextView mTextView = (TextView) inflate.findViewById(R.id.tv_item);
            mTextView.setText(Constants.ZHDQ[i]);

            return inflate;


        }
    }
    /**
     * Same shape as mySZFAdapter, with its tiles taken from Constants.ZGCTJR.
     */
    public class myZGCTJRAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return Constants.ZGCTJR.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View   inflate = inflater.inflate(R.layout.item_home, null);
            TextView mTextView = (TextView) inflate.findViewById(R.id.tv_item);
            mTextView.setText(Constants.ZGCTJR[i]);

            return inflate;
        }
    }

}
