/*
 * Lists greeting texts in a RecyclerView, one item_test row each, with a copy button and a share
 * button per row. The constructor takes a snapshot of the models, and each bind wires both buttons
 * to that row's text, which LocalShare copies or shares using the stored Context.
 */
package com.dalnonex.zhufuyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.modle.JieRiModel;
import com.dalnonex.zhufuyu.utils.LocalShare;

import java.util.ArrayList;
import java.util.List;

public class TuiJianAdapter extends RecyclerView.Adapter<TuiJianAdapter.ViewHolder> {

    /**
     * The adapter's own list, filled once in the constructor; nothing shown here changes it
     * afterwards.
     */
    private ArrayList<JieRiModel> jieriList = new ArrayList<>();
    private Context context;

    public TuiJianAdapter(Context context, List<JieRiModel> jieri) {
        this.context = context;
        // The models are copied in, so later edits to the caller's list do not reach this adapter.
        // A null list makes addAll throw NullPointerException.
        jieriList.clear();
        jieriList.addAll(jieri);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;
        private Button copy;
        private Button share;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tvContent);
            copy = (Button) itemView.findViewById(R.id.btn_copy);
            share = (Button) itemView.findViewById(R.id.btn_share);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final JieRiModel jieRiModel = jieriList.get(position);
        // The text is held in a final local so both click listeners can capture it. Listeners are
        // replaced on every bind, so a recycled holder copies or shares the item it now shows.
        final String finalMtitle = jieRiModel.getTxt() ;
        holder.tv_content.setText(finalMtitle);
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the row's text using the given dialog title and subject strings.
                LocalShare.shareMsg(context, "分享好友", "分享祝福", finalMtitle);
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalShare.copy(context, finalMtitle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jieriList.size();
    }
}
