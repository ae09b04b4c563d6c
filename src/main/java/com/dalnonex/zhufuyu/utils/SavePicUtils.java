/*
 * Writes a bitmap as a full-quality JPEG into the public Pictures folder, named by the current
 * millisecond. It then asks the media scanner to index the file so gallery apps can see it.
 */
package com.dalnonex.zhufuyu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class SavePicUtils {

    /**
     * 保存图片到相册（Pictures 目录）并通知媒体库，失败返回 false
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            dir.mkdirs();
            boolean saved;
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            if (saved) {
                // The scan is requested only when compress reported success, so a failed write is
                // never announced.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            // Any partly written file is removed before failure is reported.
            file.delete();
            return false;
        }
    }
}
