/*
 * Holds one app-private preferences file in a static field. init must run before getString or
 * putString, which otherwise dereference a null sp. A missing key reads as the empty string, and
 * writes are applied asynchronously.
 */
package com.dalnonex.zhufuyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("zhufuyu", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
