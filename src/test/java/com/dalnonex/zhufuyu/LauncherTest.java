package com.dalnonex.zhufuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalnonex.zhufuyu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsEachTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.findViewById(R.id.zgctjr).isShown());
        activity.findViewById(R.id.tab_home02).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.szf).isShown());
        activity.findViewById(R.id.tab_personal).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.btn_login_login).isShown());
    }
}
