/*
 * Shows one image resource full screen. The toolbar offers a back button and a share entry that
 * opens EWcodeActivity. The save button decodes the same resource and writes it to the gallery
 * through SavePicUtils, and a toast reports the boolean result. Callers pass the resource id
 * through start, which puts it under the ImgID extra key.
 */
package com.dalnonex.zhufuyu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.utils.SavePicUtils;

public class FanDaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as the intent extra key by both start and onCreate; it is public, static and not final.
     */
    public static String ImgID = "imgID";
    private ImageView img_fzt;
    private int imgrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_da);

        Intent intent=getIntent();
        // Falls back to R.mipmap.fic01 when the extra is missing.
        imgrid=intent.getIntExtra(ImgID, R.mipmap.fic01);
        initToolbar();
        img_fzt= (ImageView) findViewById(R.id.img_fzt);
        // imgrid is kept so the save button can decode the same resource again.
        img_fzt.setImageResource(imgrid);
        findViewById(R.id.btn_save).setOnClickListener(this);
        TextView tv_share= (TextView) findViewById(R.id.tv_share);
        tv_share.setVisibility(View.VISIBLE);
        tv_share.setOnClickListener(this);
    }

    private void initToolbar() {
        TextView tv_head= (TextView) findViewById(R.id.tool_bar_title);
        tv_head.setText("福字图");
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * imgid must be a drawable or mipmap resource id, because onCreate passes it to
     * setImageResource and the save button decodes it.
     */
    public static void start(Context context, int imgid){
        Intent intent=new Intent(context,FanDaActivity.class);
        intent.putExtra(ImgID,imgid);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                // Each tap decodes the resource into a new full-size bitmap before saving.
                Bitmap bitmap= BitmapFactory.decodeResource(getResources(),imgrid);
                // A false return from SavePicUtils shows the failure toast.
                boolean b= SavePicUtils.saveImageToGallery(this,bitmap);
                if (b) {
                    Toast.makeText(this, "已成功保存到相册里", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "保存失败！！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                EWcodeActivity.start(this);
                break;
        }
    }
}
