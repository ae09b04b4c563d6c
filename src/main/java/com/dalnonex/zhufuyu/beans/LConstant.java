/*
 * Shared constants: ad placement and app id strings, an intent-extra key, and an image resource
 * table.
 */
package com.dalnonex.zhufuyu.beans;

import com.dalnonex.zhufuyu.R;

public class LConstant {
    public final static String BannerPosID = "YOUR_BANNER_POS_ID";
    public final static String APPID = "YOUR_APP_ID";
    public final static String SplashPosID = "YOUR_SPLASH_POS_ID";

    public final static String POSITION = "POSTION";

    /**
     * Six picture resources followed by the launcher icon, seven in all. The array is public and
     * not final, so any code can replace or edit it.
     */
    public static int[] IMAGEID={
            R.mipmap.ic_p01,
            R.mipmap.ic_p02,
            R.mipmap.ic_p03,
            R.mipmap.ic_p04,
            R.mipmap.ic_p05,
            R.mipmap.ic_p06,
            R.mipmap.ic_launcher
    };
}
