/*
 * A settings screen that shows the app's version name and the measured cache size, opens the about
 * screen, and clears cached data once the user confirms. setBtnCache writes the size into
 * btn_cache when the screen starts. It writes it again after a failed clearing, while a successful
 * clearing writes a fixed zero label instead. Clearing goes through a confirm dialog, then a
 * progress dialog, then a task posted to a Handler one second later, which deletes Glide's caches
 * and several app folders in turn.
 */
package com.dalnonex.zhufuyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.utils.MyProgressDialog;
import com.mygeneral.utils.ToastUtil;
import com.dalnonex.zhufuyu.utils.VersionUtils;
import com.dalnonex.zhufuyu.utils.fielutil.DataCleanManager;
import com.dalnonex.zhufuyu.utils.fielutil.FileUtils;
import com.dalnonex.zhufuyu.utils.fielutil.GetFileSizeUtil;
import com.dalnonex.zhufuyu.utils.htpp.PathInfo;
import com.mygeneral.dialog.RemindDialogUtil;

import java.io.File;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView btn_cache;
    private TextView check_update_status;
    /**
     * Holds the last size string from DataCleanManager.getFileSize; a call that throws leaves it
     * unchanged, so the label keeps showing the value held before.
     */
    private String size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initToolBar();
        initUI();
    }

    private void initToolBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tool_bar_title);
        tvTitle.setText("设置界面");

    }
    public void onClickBack(View v){
        finish();
    }
    private void initUI() {
        findViewById(R.id.clear_app).setOnClickListener(this);
        btn_cache = (TextView) findViewById(R.id.btn_cache);
        check_update_status = (TextView) findViewById(R.id.check_update_status);
        check_update_status.setText("当前版本： "+ VersionUtils.getCurrVersionName(this));
        // Must come after btn_cache is looked up above, since setBtnCache writes straight into it.
        setBtnCache();
        findViewById(R.id.more_check_update).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.more_check_update:
                // Shows a fixed message; no version lookup or request is made here.
                ToastUtil.toastShow(this,"当前是最新版本");
                break;
            case R.id.clear_app:
                clearCache();
                break;
            case R.id.about:
                startActivity(new Intent(this,GuanyuActivity.class));
                break;
        }
    }
    /**
     * Measures the cache and writes it in parentheses, e.g. a size string of "2.5MB" becomes
     * "(2.5MB)".
     */
    private void setBtnCache() {
        try {
            size = DataCleanManager.getFileSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_cache.setText("("+size+")");
    }

    private void clearCache() {
        RemindDialogUtil.showRemindDialog(this, "确定清除缓存吗？", new RemindDialogUtil.DialogCallBack() {
            @Override
            public void clickYes() {
                RemindDialogUtil.hideRemindDialog();
                MyProgressDialog.dialogShow(SettingActivity.this);
                // The posted task starts 1000 ms after the progress dialog appears and runs on the
                // thread whose looper this Handler was created with.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Glide requires clearDiskCache to run off the main thread, so it gets its
                        // own thread; nothing waits for it, so the label below can change before
                        // it finishes.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(SettingActivity.this).clearDiskCache();
                            }
                        }).start();
                        // Unlike clearDiskCache, Glide's clearMemory has to run on the main
                        // thread, so it stays in the posted task.
                        Glide.get(SettingActivity.this).clearMemory();
                        try {
                            // The deletions run in this order, and the first one that throws skips
                            // all later steps and jumps to the catch.
                            FileUtils.delFilesFromPath(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                            DataCleanManager.cleanInternalCache(SettingActivity.this);

                            File cacheDir = getApplication().getCacheDir();
                            GetFileSizeUtil.deleteCache(cacheDir);
                            DataCleanManager.cleanExternalCache(SettingActivity.this);
                            DataCleanManager.cleanFiles(SettingActivity.this);
                            DataCleanManager.cleanCustomCache(PathInfo.getRootPath());
                            // Runs after cleanCustomCache on PathInfo's root, so whatever it
                            // creates is not removed by that cleaning.
                            PathInfo.createAllPath();
                            Toast.makeText(SettingActivity.this, "清除緩存成功", Toast.LENGTH_SHORT).show();
                            // Writes a fixed zero label instead of measuring again.
                            btn_cache.setText("(0.0MB)");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(SettingActivity.this, "缓存清除失败", Toast.LENGTH_SHORT).show();
                            // A failed clearing measures the size again rather than showing zero.
                            setBtnCache();
                        } finally {
                            // Runs after either branch, so the progress dialog opened in clickYes
                            // is hidden whether clearing succeeded or failed.
                            MyProgressDialog.dialogHide();
                        }

                    }
                },1000);

            }

            @Override
            public void clickCancel() {
                RemindDialogUtil.hideRemindDialog();
            }
        });
    }

}
