/*
 * Shows a modal yes/no dialog and keeps it in a static field, so hideRemindDialog can close it
 * from any caller. Because the dialog is not cancelable, back presses and outside touches leave it
 * open, and only the two buttons close it. A second showRemindDialog overwrites the field, so
 * hideRemindDialog then reaches only the latest dialog.
 */
package com.mygeneral.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：确定调用 clickYes，取消调用 clickCancel
 */
public class RemindDialogUtil {

    private static AlertDialog dialog;

    public interface DialogCallBack {
        void clickYes();

        void clickCancel();
    }

    public static void showRemindDialog(Context context, String msg, final DialogCallBack callBack) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callBack.clickYes();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callBack.clickCancel();
                    }
                })
                .show();
    }

    public static void hideRemindDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Dropping the reference also lets go of the context the dialog was built with.
        dialog = null;
    }
}
