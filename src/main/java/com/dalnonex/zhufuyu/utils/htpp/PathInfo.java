/*
 * Names the app's folder under the external storage root, with a trailing slash. createAllPath
 * creates that folder and any missing parents.
 */
package com.dalnonex.zhufuyu.utils.htpp;

import android.os.Environment;

import java.io.File;

public class PathInfo {

    /** 应用在 SD 卡上的根目录 */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/zhufuyu/";
    }

    public static void createAllPath() {
        new File(getRootPath()).mkdirs();
    }
}
