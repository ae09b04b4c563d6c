/*
 * Despite its name, only deletes: it hands the folder to FileUtils.delFilesFromPath, which keeps
 * the folder itself.
 */
package com.dalnonex.zhufuyu.utils.fielutil;

import java.io.File;

public class GetFileSizeUtil {

    public static void deleteCache(File cacheDir) {
        FileUtils.delFilesFromPath(cacheDir);
    }
}
