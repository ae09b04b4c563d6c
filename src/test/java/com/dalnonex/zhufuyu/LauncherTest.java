/*
 * Checks that MainActivity opens on the festival grid, and that each bottom tab, clicked in order
 * and ending back on tab_home, shows its marker view.
 */
package com.dalnonex.zhufuyu;

import static org.junit.Assert.assertTrue;

import com.dalnonex.zhufuyu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class LauncherTest extends ServerTestBase {

    @Test
    public void launcherShowsEachTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.findViewById(R.id.zgctjr).isShown());
        int[] tabs = {R.id.tab_home02, R.id.tab_bbs, R.id.tab_personal, R.id.tab_home};
        // shown[i] is the view that must be visible after tabs[i] is clicked. isShown also fails
        // when any parent is hidden.
        int[] shown = {R.id.szf, R.id.rv_forum, R.id.btn_login_login, R.id.zgctjr};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.findViewById(shown[i]).isShown());
        }
    }
}
