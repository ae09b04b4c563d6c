/*
 * Reads a whole asset file into a String decoded as UTF-8.
 */
package com.dalnonex.zhufuyu.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsHelper {

    /**
     * 读取 assets 中的文本文件，读不到时返回空串
     */
    public static String readData(Context context, String name) {
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at the end of the file.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding all bytes at once keeps a multibyte character split across two chunks
            // whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives an empty string instead of an exception.
            return "";
        }
    }
}
