/*
 * Reuses MyCollectActivity's list to show the member's own posts, fetched with enews MyInfo and
 * shown under post titles. bindRow makes each row's edit button visible; a tap on it sets the
 * static fatie flag and opens FaTeiActivity with the Constants.FTIE title and the post's class id,
 * text and id.
 */
package com.dalnonex.zhufuyu.activity;

import android.content.Intent;
import android.view.View;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.modle.BBModle;
import com.dalnonex.zhufuyu.utils.Constants;

/**
 * 我的帖子：会员自己发的帖子，点击查看，修改进入发帖界面
 */
public class MyFatieActivity extends MyCollectActivity {

    /**
     * Set when a post is opened for editing, so the community list reloads page 1; BBsFragment1
     * resets it.
     */
    public static boolean fatie = false;

    @Override
    protected String getTitleText() {
        return "我的帖子";
    }

    @Override
    protected String getEnews() {
        return "MyInfo";
    }

    @Override
    protected String getDetailTitle() {
        return "帖子详情";
    }

    @Override
    protected void bindRow(View row, final BBModle.InfoBean.ListBean item) {
        View edit = row.findViewById(R.id.btn_edit);
        // Set on every bind because rows are recycled and the base class never touches btn_edit.
        edit.setVisibility(View.VISIBLE);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the editor starts, so the flag is already true while FaTeiActivity is
                // open.
                fatie = true;
                Intent intent = new Intent(MyFatieActivity.this, FaTeiActivity.class);
                intent.putExtra("Title", Constants.FTIE);
                intent.putExtra("ClassId", item.getClassid());
                intent.putExtra("Newstext", item.getNewstext());
                intent.putExtra("id", item.getAid());
                startActivity(intent);
            }
        });
    }
}
