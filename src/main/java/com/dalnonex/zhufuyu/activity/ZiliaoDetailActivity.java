/*
 * Shows one greeting picked at random from a bundled JSON asset chosen by the position extra, with
 * an image for that position, copy, share, random and back actions, and a banner ad. initLoadData
 * reads the extras and parses "<pos>.json" into jieriList. initViews sets up the views and loads
 * the banner. loadData's iniData picks a random entry, so it relies on jieriList and mTvContent
 * both being set by the earlier hooks.
 */
package com.dalnonex.zhufuyu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity1;
import com.dalnonex.zhufuyu.beans.Content;
import com.dalnonex.zhufuyu.modle.JieRiModel;
import com.dalnonex.zhufuyu.utils.AssetsHelper;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Random;

public class ZiliaoDetailActivity extends BaseActivity1 implements View.OnClickListener {

    private TextView mTvContent;
    private int pos;
    private String Title;
    private Button randon;
    private ArrayList<JieRiModel> jieriList = new ArrayList<JieRiModel>();
    ViewGroup bannerContainer;
    BannerView bv;

    Content content;
    @Override
    protected void initLoadData() {
        Title = getIntent().getStringExtra("Title");
        Intent intent=getIntent();
        // Defaults to 0 when the extra is missing. For example, pos 2 reads the asset "2.json" and
        // the image PICID[2].
        pos =intent.getIntExtra(Constants.POSITION, 0);

         String json=AssetsHelper.readData(this,pos+".json");
        Gson gson =GsonUtil.buildGson();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayList of
        // JieRiModel rather than of maps.
        jieriList=gson.fromJson(json,new TypeToken<ArrayList<JieRiModel>>(){}.getType());
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ziliao_detail);
        initUI();
        initTitle();
        initBanner();
        // Called after initBanner because bv only exists once that method has run.
        bv.loadAD();
    }

    private void initBanner() {
        bannerContainer= (ViewGroup)this.findViewById(R.id.bannerContainer);
        bv = new BannerView(this, ADSize.BANNER, "YOUR_AD_APP_ID", "YOUR_BANNER_POS_ID");
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error){
                Log.i("AD_DEMO", String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),error.getErrorMsg()));
            }
            @Override
            public void onADReceiv(){
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });
        bannerContainer.addView(bv);
    }

    private void initUI() {
        mTvContent = (TextView) findViewById(R.id.tv_content);
        randon = (Button) findViewById(R.id.randon);
        randon.setOnClickListener(this);
    }

    private void initTitle() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.Copy).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        TextView tvshare = (TextView) findViewById(R.id.tv_share);
        TextView tool_bar_title = (TextView) findViewById(R.id.tool_bar_title);
        tool_bar_title.setText(Title);
        tvshare.setVisibility(View.VISIBLE);
        tvshare.setOnClickListener(this);
        ImageView detail_img=(ImageView)findViewById(R.id.detail_img);
        // pos indexes PICID directly, so it must lie within that array's length.
        detail_img.setImageResource(Constants.PICID[pos]);

    }

    @Override
    protected void loadData() {
        iniData();
    }

    /**
     * Each call draws a fresh index, so the same text can come up twice in a row.
     */
    private void iniData() {
        Random random=new Random();
        // Returns 0 to size minus 1, e.g. 0 to 4 for five entries. The list needs at least one
        // entry, since nextInt rejects a bound of zero.
        int nextInt = random.nextInt(jieriList.size());
        mTvContent.setText(jieriList.get(nextInt).getTxt());
    }
    //复制到剪贴板
    public void Copy(){
        ClipboardManager mclipboard=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text as currently displayed, labelled "复制链接".
        ClipData clip = ClipData.newPlainText("复制链接", mTvContent.getText().toString());
        mclipboard.setPrimaryClip(clip);
        Toast.makeText(ZiliaoDetailActivity.this,"复制成功！", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.randon:
               iniData();
                break;
            case R.id.share:
                String txt =mTvContent.getText().toString();
                // Sends the displayed text as plain text through the system chooser.
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setText(txt)
                        .startChooser();

                break;
            case R.id.Copy:
                Copy();
                break;
            case R.id.iv_back:
                finish();
                break;
            // The second share control does the same as R.id.share above.
            case R.id.tv_share:
                String str = mTvContent.getText().toString();
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setText(str)
                        .startChooser();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown.
        bv.destroy();
        super.onDestroy();
    }

}
