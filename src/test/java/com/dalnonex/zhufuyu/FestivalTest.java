/*
 * Robolectric tests of the festival features: the festival grid opening a greeting screen, the
 * festival tab pager, TuiJianAdapter rows, and the QR and rating links. Most checks go through
 * acts. acts asserts a view's text and presses copy to compare the clipboard. It then presses each
 * share control and compares the EXTRA_TEXT of the wrapped intent. Expected greetings are read
 * with asset from the JSON files in src/main/assets.
 */
package com.dalnonex.zhufuyu;

import static com.dalnonex.zhufuyu.utils.Constants.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import com.dalnonex.zhufuyu.activity.*;
import com.dalnonex.zhufuyu.adapter.TuiJianAdapter;
import com.dalnonex.zhufuyu.modle.JieRiModel;
import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

public class FestivalTest extends ServerTestBase {

    static String asset(String n) throws Exception {
        // The path is relative to the working directory, so the tests must run from the module
        // folder.
        return Files.readString(Paths.get("src/main/assets", n));
    }

    static int res(Drawable d) {
        // Relies on Robolectric recording the resource id a drawable was loaded from, so icons can
        // be compared by id.
        return shadowOf(d).getCreatedFromResId();
    }

    static int res(View v) {
        return res(((ImageView) v).getDrawable());
    }

    static String txt(View v, int... ids) {
        String s = "";
        for (int id : ids) s += ((TextView) v.findViewById(id)).getText();
        return s;
    }

    static <T> List<T> beans(String json, Class<T[]> c) {
        // Gson parses the array and Arrays.asList wraps it in a fixed-size list. Gson's lenient
        // reading accepts unquoted names and values such as {txt:A}.
        return Arrays.asList(new Gson().fromJson(json, c));
    }

    static View row(Activity a, RecyclerView.Adapter<?> ad, int p) {
        RecyclerView rv = new RecyclerView(a);
        rv.setAdapter(ad);
        a.setContentView(rv);
        return rv.getAdapter().getView(p, null, rv);
    }

    static void acts(Activity a, View v, String t, int text, int copy, int... shares) {
        assertEquals(t, txt(v, text));
        v.findViewById(copy).performClick();
        assertEquals(t, a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        for (int id : shares) {
            v.findViewById(id).performClick();
            // Each share control must start an intent that wraps another in EXTRA_INTENT carrying
            // the same text. getNextStartedActivity consumes one recorded start per click.
            assertEquals(t, shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /**
     * Clicks a bottom tab and drains the main looper. It then searches whichever of main_content's
     * first two children is shown, so an id present on both home tabs resolves on the visible one.
     */
    static View onTab(MainActivity m, int tab, int id) {
        m.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup c = m.findViewById(R.id.main_content);
        return c.getChildAt(c.getChildAt(0).isShown() ? 0 : 1).findViewById(id);
    }

    // Job 1: festival grid and greeting screen, two festivals
    @Test
    public void festivalGridOpensGreetings() throws Exception {
        var m = Robolectric.setupActivity(MainActivity.class);
        GridView g = m.findViewById(R.id.zgctjr);
        assertEquals(JIERIARRY.length, g.getCount());
        // Cells 0 and 3 are checked, and each needs a matching asset file, 0.json or 3.json.
        for (int i : new int[] {0, 3}) {
            TextView cell = (TextView) g.getAdapter().getView(i, null, g);
            // getCompoundDrawables()[1] is the top drawable. Joining it with the text lets one
            // assertion check name and icon id together.
            assertEquals(JIERIARRY[i] + PICID[i], cell.getText() + "" + res(cell.getCompoundDrawables()[1]));
            g.performItemClick(cell, i, 0);
            var d = next(m, ZiliaoDetailActivity.class);
            assertEquals(JIERIARRY[i] + PICID[i], text(d, R.id.tool_bar_title) + res(d.findViewById(R.id.detail_img)));
            String json = asset(i + ".json"), first = text(d, R.id.tv_content), t = first;
            // Allows up to 60 presses because a random pick may repeat the current greeting. If
            // all 60 repeat, the assertion below fails.
            for (int n = 0; n < 60 && t.equals(first); n++) {
                d.findViewById(R.id.randon).performClick();
                t = text(d, R.id.tv_content);
            }
            // Both greetings must appear as quoted strings in that festival's asset file.
            assertTrue(!t.equals(first) && json.contains("\"" + first + "\"") && json.contains("\"" + t + "\""));
            acts(d, d.getWindow().getDecorView(), t, R.id.tv_content, R.id.Copy, R.id.share, R.id.tv_share);
            assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
            d.findViewById(R.id.iv_back).performClick();
            assertTrue(d.isFinishing());
        }
    }

    // Job 2: btn_home opens the eleven festival tabs
    @Test
    public void festivalTabsListGreetings() throws Exception {
        var m = Robolectric.setupActivity(MainActivity.class);
        // tab_home02's btn_home must open ZFActivity too; that screen is not examined, and the
        // test goes on from tab_home.
        onTab(m, R.id.tab_home02, R.id.btn_home).performClick();
        next(m, ZFActivity.class);
        onTab(m, R.id.tab_home, R.id.btn_home).performClick();
        var zf = next(m, ZFActivity.class);
        var tabs = zf.findViewById(R.id.tabs_1).getTouchables();
        ViewPager pager = zf.findViewById(R.id.vp_1);
        var data = JsonParser.parseString(asset("newyears")).getAsJsonObject();
        // Pairs of tab title and key into the newyears asset: f[2i] is tab i's title and f[2i+1]
        // names its JSON array. For example, i = 3 gives 生日 and sr.
        String[] f = "春节 years 情人节 qrj 元宵节 yjj 生日 sr 结婚 jh 圣诞节 sdj 劳动节 ldj 母亲节 mqj 父亲节 fqj 端午节 dwj 中秋节 zqj".split(" ");
        // Walks from the last tab to the first, so every click changes the page. The first click
        // moves away from page 0, and the last click returns from page 1.
        for (int i = 10; i >= 0; i--) {
            assertEquals(f[2 * i], ((TextView) tabs.get(i)).getText());
            tabs.get(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycle_view);
            JsonArray rows = data.getAsJsonArray(f[2 * i + 1]);
            assertEquals(rows.size(), list.getCount());
            // Row i % 3 cycles through rows 0, 1 and 2; tab 10, for example, checks row 1.
            String t = rows.get(i % 3).getAsJsonObject().get("title").getAsString();
            acts(zf, list.getAdapter().getView(i % 3, null, list), t, R.id.tvContent, R.id.btn_copy, R.id.btn_share);
            // In this list, copy is confirmed by an alert dialog's title rather than by a toast.
            assertEquals("本条祝福语已复制成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
        zf.findViewById(R.id.toolbar).getTouchables().get(0).performClick();
        assertTrue(zf.isFinishing());
    }

    // Job 3: TuiJianAdapter rows copy and share via LocalShare
    @Test
    public void tuiJianRowsCopyAndShare() {
        var a = Robolectric.setupActivity(Activity.class);
        for (int p = 0; p < 2; p++) {
            // A new adapter each round over two rows, A and B. Round p builds row p and expects
            // "AB".charAt(p).
            var ad = new TuiJianAdapter(a, beans("[{txt:A},{txt:B}]", JieRiModel[].class));
            acts(a, row(a, ad, p), "AB".charAt(p) + "", R.id.tvContent, R.id.btn_copy, R.id.btn_share);
            assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        }
    }

    // Job 4: home tabs' QR screen and store rating
    @Test
    public void homeTabsShareQrAndRate() {
        var m = Robolectric.setupActivity(MainActivity.class);
        for (int tab : new int[] {R.id.tab_home, R.id.tab_home02}) {
            onTab(m, tab, R.id.tv_share).performClick();
            var qr = next(m, EWcodeActivity.class);
            qr.findViewById(R.id.iv_back).performClick();
            assertTrue(qr.isFinishing());
            onTab(m, tab, R.id.tv_pingfen).performClick();
            Intent rate = shadowOf(m).getNextStartedActivity();
            // Action and data are joined, so one assertion checks a VIEW intent on the market: URI
            // for this package.
            assertEquals(Intent.ACTION_VIEW + "market://details?id=com.dalnonex.zhufuyu", rate.getAction() + rate.getData());
        }
    }
}
