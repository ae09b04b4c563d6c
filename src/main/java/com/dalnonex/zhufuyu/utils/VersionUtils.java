/*
 * Reads the app's own versionName from the package manager. A failed package lookup yields the
 * empty string.
 */
package com.dalnonex.zhufuyu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    public static String getCurrVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
