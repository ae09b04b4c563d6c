/*
 * Keeps at most one progress dialog for the whole app in a static field. dialogShow dismisses any
 * current dialog before showing a new one, and dialogHide dismisses it if it is showing and drops
 * the reference.
 */
package com.dalnonex.zhufuyu.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {
    private static ProgressDialog dialog;

    public static void dialogShow(Context context) {
        dialogHide();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.show();
    }

    public static void dialogHide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the static field no longer holds it or
        // its context.
        dialog = null;
    }
}
