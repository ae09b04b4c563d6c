/*
 * Loads an image URL into an ImageView with Glide, showing the launcher icon while loading and on
 * error, and crops the image to a circle through CircleTransform.
 */
package com.dalnonex.zhufuyu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalnonex.zhufuyu.R;

public class ImageLoader {

    /**
     * 加载网络头像并裁成圆形，失败时显示默认头像
     */
    public static void LoaderCircleNetHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .transform(new CircleTransform(context)).into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The square's side is the shorter edge; for a 200x300 source it is 200, and the
            // circle has radius 100 centred at (100, 100).
            int size = Math.min(source.getWidth(), source.getHeight());
            // ARGB_8888 keeps the area outside the circle transparent.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader draws the source from its top-left corner, so the circle shows the
            // top-left square of the image, e.g. the top 200 rows of a 200x300 source.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id into its cache key, so circle-cropped images are cached apart
            // from plain ones.
            return "circle";
        }
    }
}
