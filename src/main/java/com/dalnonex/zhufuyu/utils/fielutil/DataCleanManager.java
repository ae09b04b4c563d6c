/*
 * Measures and deletes the app's cache folders. getFileSize sums, through the recursive
 * getFolderSize, the internal cache, the external cache and the external Downloads files folder.
 * Each clean method empties one folder through FileUtils.delFilesFromPath, which keeps the folder
 * itself.
 */
package com.dalnonex.zhufuyu.utils.fielutil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存的大小与清除
 */
public class DataCleanManager {

    /**
     * 内部缓存、外部缓存与下载目录的总大小，如 "0.0MB"
     */
    public static String getFileSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir())
                + getFolderSize(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        // Bytes become mebibytes to one decimal: 1,048,576 + 524,288 bytes give 1.5, shown as
        // 1.5MB. Locale.US keeps the dot as the decimal separator.
        return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0);
    }

    public static void cleanInternalCache(Context context) {
        FileUtils.delFilesFromPath(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        FileUtils.delFilesFromPath(context.getExternalCacheDir());
    }

    public static void cleanFiles(Context context) {
        FileUtils.delFilesFromPath(context.getFilesDir());
    }

    public static void cleanCustomCache(String filePath) {
        FileUtils.delFilesFromPath(new File(filePath));
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir and getExternalFilesDir return null when external storage is
        // unavailable, and such a folder counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, or when listing fails, so that entry counts by
        // its own length.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }
}
