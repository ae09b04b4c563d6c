/*
 * Uses the default time zone: in UTC, 0 becomes 1970-01-01 00:00:00. A fresh SimpleDateFormat per
 * call is never shared between threads.
 */
package com.mygeneral.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * 毫秒转为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatWithYMDHms(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
