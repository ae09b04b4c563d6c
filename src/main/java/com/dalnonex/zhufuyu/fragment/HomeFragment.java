/*
 * Shows a single grid of named tiles with icons, built from Constants.JIERIARRY and
 * Constants.PICID. initViews inflates the layout once, caches it in view and wires it through
 * initUI, and the adapter draws its tiles with the inflater saved there. Tapping a tile opens
 * ZiliaoDetailActivity with the tile's title and position, and the three header buttons are
 * handled in onClick by view id.
 */
package com.dalnonex.zhufuyu.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.EWcodeActivity;
import com.dalnonex.zhufuyu.activity.ZFActivity;
import com.dalnonex.zhufuyu.activity.ZiliaoDetailActivity;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.LocalShare;
import com.dalnonex.zhufuyu.utils.SharedPreUtils;
import com.dalnonex.zhufuyu.views.GridView_ScrollView;
import com.mygeneral.base.BaseFragment;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private View  view;
    private myJieRiAdapter myJieRiAdapter;
    /**
     * Saved by initViews and used by myJieRiAdapter.getView, so the adapter depends on initViews
     * having run.
     */
    LayoutInflater inflater;
    @Override
    protected void initVariables() {
    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        this.inflater=inflater;
        SharedPreUtils.init(getContext());
        // Only the first call inflates and wires the layout; later calls return the cached tree
        // with its listeners already set.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            initUI();
        }
        return view;
    }


    @Override
    public void loadData() {

    }

    private void initUI() {
        view.findViewById(R.id.btn_home).setOnClickListener(this);
        view.findViewById(R.id.tv_share).setOnClickListener(this);
        view.findViewById(R.id.tv_pingfen).setOnClickListener(this);

        GridView_ScrollView zgctjr = (GridView_ScrollView) view.findViewById(R.id.zgctjr);


        myJieRiAdapter = new myJieRiAdapter();

        zgctjr.setAdapter(myJieRiAdapter);
        zgctjr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getContext(),ZiliaoDetailActivity.class);

                intent.putExtra("Title",Constants.JIERIARRY[i]);
                // Only the title and the index are passed, the index under Constants.POSITION, so
                // the receiver gets position i rather than a class id; i = 0 sends JIERIARRY[0]
                // and 0.
                intent.putExtra(Constants.POSITION,i);
                startActivity(intent);
            }
        });
    }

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
     * The tile count is JIERIARRY.length, so PICID must hold at least that many drawable ids for
     * getView to read PICID[i].
     */
    public class myJieRiAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return Constants.JIERIARRY.length;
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
            mTextView.setText(Constants.JIERIARRY[i]);
            // getActivity() is called here, so rows can only be built while the fragment is
            // attached to an activity.
            Drawable drawable= getActivity().getResources().getDrawable(Constants.PICID[i]);
            // The icon sits above the text at its intrinsic size, and the other three sides get no
            // drawable.
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
            return inflate;
        }
    }


}
