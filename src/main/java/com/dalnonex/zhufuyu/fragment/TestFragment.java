/*
 * Shows one category of greeting texts as a scrolling list, with share and copy buttons on each
 * entry. newInstance stores a position in the arguments. initViews parses the "newyears" asset
 * into a TestBean with Gson and gives that position to MyTAdapter. The adapter uses the position
 * to pick one of eleven TestBean lists, numbered 0 to 10, for both the row count and the row text.
 * Share sends the text through the system chooser; copy puts it on the clipboard and confirms in a
 * dialog.
 */
package com.dalnonex.zhufuyu.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.beans.TestBean;
import com.dalnonex.zhufuyu.utils.AssetsHelper;
import com.dalnonex.zhufuyu.utils.GsonUtil;
import com.mygeneral.base.BaseFragment;

public class TestFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the category position in the argument bundle.
     */
    public static String POS = "POS";
    private TestBean testBean;

    /**
     * Positions 0 to 10 each select one TestBean list; any other position gives a row count of 0
     * and so an empty list.
     */
    public static TestFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt(POS, pos);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Copies the text as plain clip data with a fixed label; the dialog has only a dismiss button.
     */
    public void copy(String stext) {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", stext);
        cm.setPrimaryClip(mClipData);
        new AlertDialog.Builder(getContext()).setTitle("本条祝福语已复制成功").setNegativeButton("确定", null).show();


    }

    /**
     * Sends plain text through a chooser titled activityTitle; FLAG_ACTIVITY_NEW_TASK lets this
     * start from a context that is not an activity.
     */
    public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, activityTitle));
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        // The asset is read and parsed each time the view is created, and before the adapter is
        // set, so testBean is ready when rows are bound.
        String newyears = AssetsHelper.readData(getContext(), "newyears");
        testBean = GsonUtil.buildGson().fromJson(newyears, TestBean.class);
        // getArguments is non-null only when the fragment was created through newInstance.
        int pos = getArguments().getInt(POS);
        RecyclerView mRecyler = view.findViewById(R.id.recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyler.setLayoutManager(manager);
        mRecyler.setAdapter(new MyTAdapter( pos));

        return view;
    }

    @Override
    public void loadData() {

    }

    /**
     * Maps the fragment's position to one TestBean list; getItemCount and onBindViewHolder use the
     * same switch, so each row index stays within that list.
     */
    class MyTAdapter extends RecyclerView.Adapter<MyHolder> {

        private int pos;

        public MyTAdapter(int pos) {
            this.pos = pos;
        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_test, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // The default "空" would remain only for a position outside 0 to 10, but getItemCount
            // is then 0, so no row is ever bound with it.
            String mtitle = "空";
            switch (pos) {
                case 0:
                    mtitle = testBean.getYears().get(position).getTitle();
                    break;
                case 1:
                    mtitle = testBean.getQrj().get(position).getTitle();
                    break;
                case 2:
                    mtitle = testBean.getYjj().get(position).getTitle();
                    break;
                case 3:
                    mtitle = testBean.getSr().get(position).getTitle();
                    break;
                case 4:
                    mtitle = testBean.getJh().get(position).getTitle();
                    break;
                case 5:
                    mtitle = testBean.getSdj().get(position).getTitle();
                    break;
                case 6:
                    mtitle = testBean.getLdj().get(position).getTitle();
                    break;
                case 7:
                    mtitle = testBean.getMqj().get(position).getTitle();
                    break;
                case 8:
                    mtitle = testBean.getFqj().get(position).getTitle();
                    break;
                case 9:
                    mtitle = testBean.getDwj().get(position).getTitle();
                    break;
                case 10:
                    mtitle = testBean.getZqj().get(position).getTitle();
                    break;
            }

            holder.tv_content.setText(mtitle);
            // An effectively final copy, so the click listeners below can capture the row's text.
            String finalMtitle = mtitle;
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareMsg(getContext(), "分享好友", "分享祝福", finalMtitle);

                }
            });
            holder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copy(finalMtitle);
                }
            });

        }

        @Override
        public int getItemCount() {
            // For example, position 3 with twelve entries in getSr() gives 12 rows, bound as
            // indices 0 to 11 of that list.
            int p = 0;
            switch (pos) {
                case 0:
                    p = testBean.getYears().size();
                    break;
                case 1:
                    p = testBean.getQrj().size();
                    break;
                case 2:
                    p = testBean.getYjj().size();
                    break;
                case 3:
                    p = testBean.getSr().size();
                    break;
                case 4:
                    p = testBean.getJh().size();
                    break;
                case 5:
                    p = testBean.getSdj().size();
                    break;
                case 6:
                    p = testBean.getLdj().size();
                    break;
                case 7:
                    p = testBean.getMqj().size();
                    break;
                case 8:
                    p = testBean.getFqj().size();
                    break;
                case 9:
                    p = testBean.getDwj().size();
                    break;
                case 10:
                    p = testBean.getZqj().size();
                    break;
            }
            return p;
        }
    }

    /**
     * Caches the text view and the two buttons of one row so binding does not look them up again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private Button share;
        private Button copy;

        public MyHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tvContent);
            copy = (Button) itemView.findViewById(R.id.btn_copy);
            share = (Button) itemView.findViewById(R.id.btn_share);
        }
    }
}
