/*
 * Drives MainActivity through each bottom tab in turn. For each tab it clicks the tab and drains
 * the main looper. It then walks the window's view tree, collecting visible texts, and renders the
 * decor view into a bitmap saved as PNG.
 */
package com.dalnonex.zhufuyu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonex.zhufuyu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: the launcher is shown, each tab in turn, as
 * the texts on screen and a picture in target/screen-N.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The order sets the screen numbers: tab_home is screen-1 and tab_personal is screen-4.
        int[] tabs = {R.id.tab_home, R.id.tab_home02, R.id.tab_bbs, R.id.tab_personal};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Runs the tasks the click posted, so the newly selected page is in place before it is
            // read and drawn.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            StringBuilder screen = new StringBuilder();
            texts(root, screen);
            System.out.println("=== tab " + (i + 1) + ":" + screen);
            // The bitmap takes the decor view's laid-out size. Under NATIVE graphics mode the draw
            // produces real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory. The target folder must
            // already exist there, or the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + (i + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden page's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents appear as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
