/*
 * Deletes depth first because File.delete fails on a non-empty folder. A null argument, or a plain
 * file, returns at once.
 */
package com.dalnonex.zhufuyu.utils.fielutil;

import java.io.File;

public class FileUtils {

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public static void delFilesFromPath(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            delFilesFromPath(file);
            file.delete();
        }
    }
}
