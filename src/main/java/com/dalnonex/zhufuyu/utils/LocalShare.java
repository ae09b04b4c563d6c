/*
 * Sharing helpers: shareMsg hands off to TestFragment.shareMsg, copy puts text on the clipboard
 * and shows a toast, and haopin opens this app's page in an app store.
 */
package com.dalnonex.zhufuyu.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalnonex.zhufuyu.fragment.TestFragment;

public class LocalShare {

    public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText) {
        TestFragment.shareMsg(context, activityTitle, msgTitle, msgText);
    }

    //复制到剪贴板
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clip; the label is only a description, and the text is what gets
        // pasted.
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(context, "复制成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 到应用市场给本应用好评
     */
    public static void haopin(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets the call start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
