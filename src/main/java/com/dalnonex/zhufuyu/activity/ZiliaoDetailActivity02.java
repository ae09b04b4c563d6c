/*
 * Fetches a greeting by class id, or by item id and user id, and renders the returned HTML. It
 * shares the layout of ZiliaoDetailActivity and adds a favorite button. initLoadData reads the
 * Title, ClassId, id and userid extras. loadData then chooses the request from Title. Both
 * responses are handled the same way: the dialog is hidden, the body is parsed into Content, aid
 * is replaced by the response's id, and the text is shown. The favorite and random buttons act on
 * that state: favorite sends the current aid and classid, and random fetches again by class.
 */
package com.dalnonex.zhufuyu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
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
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.GsonUtils;
import com.dalnonex.zhufuyu.utils.H;
import com.dalnonex.zhufuyu.utils.MyProgressDialog;
import com.dalnonex.zhufuyu.utils.MyUtils;
import com.dalnonex.zhufuyu.views.ShowBannerInfo;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import cz.msebera.android.httpclient.Header;

/**
 * 祝福语详情: loads greeting text from the server; collection and community titles use a different
 * request and turn off the random and favorite actions.
 */
public class ZiliaoDetailActivity02 extends BaseActivity1 implements View.OnClickListener {

    private TextView mTvContent;

    private Button randon;
    private String Title;
    private String classid;
    /**
     * Starts as the id extra and is overwritten by each successful response, so the favorite
     * button acts on the item currently shown.
     */
    private String aid;//祝福语id
    private String userid;

    Content content;
    ViewGroup bannerContainer;
    BannerView bv;

    @Override
    protected void initLoadData() {
        Title = getIntent().getStringExtra("Title");
        classid = getIntent().getStringExtra("ClassId");
        aid = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ziliao_detail);
        // Sets the same static RegisterActivity flag that ZFActivity sets.
        RegisterActivity.isRigist = true;
        initUI();
        initTitle();
        initBanner();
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
        Button btn_favor = (Button) findViewById(R.id.btn_favor);
        btn_favor.setOnClickListener(this);
        randon = (Button) findViewById(R.id.randon);
        randon.setOnClickListener(this);
        // Needs the Title extra to be present, since equals is called on it here and again in
        // loadData and onClick.
        if (Title.equals(Constants.SQ)){
            btn_favor.setVisibility(View.GONE);
            randon.setVisibility(View.GONE);
        }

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
    }

    private void initAD() {
        View view = findViewById(R.id.rl_ziLiao_banner);
        ViewPager viewpager = (ViewPager) findViewById(R.id.vp_ziLiao_banner);
        ImageView imageView = (ImageView) findViewById(R.id.ad_defalt);
        new ShowBannerInfo(this,view,viewpager,imageView);
    }


    @Override
    protected void loadData() {
        // Only these three exact titles send id and userid; any other title fetches by classid
        // alone.
        if (Title.equals("收藏详情") || Title.equals("社区详情")  || Title.equals("帖子详情")) {
            iniDataById();
        }else {
            iniData();
        }
    }
    /**
     * The random button calls this again, so each press sends a new request and the server's reply
     * decides which text appears.
     */
    private void iniData() {
        MyProgressDialog.dialogShow(this);
        RequestParams p = new RequestParams() ;
        p.put("enews","GetInfo");
        p.put("classid",classid);
        // The request carries "enews"=GetInfo and the classid extra only.
        H.TuKu(p, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                MyProgressDialog.dialogHide();
                // Decodes with the platform default charset. A response body that is not JSON, or
                // that has no info object, shows the load failure message.
                String s = new String(bytes);
                try {
                    content= GsonUtils.parseJSON(s, Content.class);
                } catch (JsonParseException e) {
                    content = null;
                }
                if (content == null || content.getInfo() == null) {
                    Toast.makeText(ZiliaoDetailActivity02.this, "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keeps the id of the greeting just shown, for later use by the favorite button.
                aid=content.getInfo().getAid();
                // newstext is treated as HTML, so its markup is rendered rather than shown as raw
                // tags.
                mTvContent.setText(Html.fromHtml(content.getInfo().getNewstext()));
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyProgressDialog.dialogHide();
                Toast.makeText(ZiliaoDetailActivity02.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same as iniData but adds the id and userid extras, so a specific saved or posted item is
     * requested.
     */
    private void iniDataById() {
        MyProgressDialog.dialogShow(this);
        RequestParams p = new RequestParams();
        p.put("enews","GetInfo");
        p.put("classid",classid);
        p.put("id",aid);
        p.put("userid",userid);
        H.TuKu(p, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                MyProgressDialog.dialogHide();
                // Parsed and checked exactly as in iniData: a body that is not JSON, or has no
                // info object, shows the load failure message.
                String s = new String(bytes);
                try {
                    content= GsonUtils.parseJSON(s, Content.class);
                } catch (JsonParseException e) {
                    content = null;
                }
                if (content == null || content.getInfo() == null) {
                    Toast.makeText(ZiliaoDetailActivity02.this, "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replaces aid with the id from the response, which may differ from the id that
                // was sent.
                aid=content.getInfo().getAid();
                mTvContent.setText(Html.fromHtml(content.getInfo().getNewstext()));
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyProgressDialog.dialogHide();
                Toast.makeText(ZiliaoDetailActivity02.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //复制到剪贴板
    public void Copy(){
        ClipboardManager mclipboard=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("复制链接", mTvContent.getText().toString());
        mclipboard.setPrimaryClip(clip);
        Toast.makeText(ZiliaoDetailActivity02.this,"复制成功！", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_favor://收藏
                MyProgressDialog.dialogShow(this);
                // Shows the progress dialog, then passes the current aid and classid to
                // MyUtils.collect.
                MyUtils.collect(this,aid,classid);
                break;
            case R.id.randon:
                if (Title.equals("收藏详情")) {
                    Toast.makeText(this, "收藏详情不支持该功能", Toast.LENGTH_SHORT).show();
                    // Disabling the click means later taps on this button no longer reach onClick
                    // while the screen is open.
                    randon.setClickable(false);
                }else if (Title.equals("社区详情")) {
                    Toast.makeText(this, "社区详情不支持该功能", Toast.LENGTH_SHORT).show();
                    randon.setClickable(false);
                }else if (Title.equals("帖子详情")) {
                    Toast.makeText(this, "帖子详情不支持该功能", Toast.LENGTH_SHORT).show();
                    randon.setClickable(false);
                }
                else {
                    iniData();
                }
                break;
            case R.id.Copy:
                Copy();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.share:
            // Both share controls fall through to the same plain-text chooser.
            case R.id.tv_share:
                String txt =mTvContent.getText().toString();
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setText(txt)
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
