/*
 * Tests greeting screens against the seed lines in stubs/server/greetings.txt. Every cell of the
 * five category grids must open ZiliaoDetailActivity02 with a seeded greeting of that category.
 * Random, copy, share and favourite are exercised on the last screen opened, and an unknown class
 * id must leave the content empty. A member's saved favourites must be listed newest first and
 * reopen with random refused.
 */
package com.dalnonex.zhufuyu;

import static com.dalnonex.zhufuyu.CommunityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.view.View;
import android.widget.*;

import com.dalnonex.zhufuyu.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.util.*;

public class GreetingsTest extends ServerTestBase {

    static List<String> seeds() throws Exception {
        // Read afresh on each call. Fields are tab-separated; seeded matches the last two fields,
        // name and text, and the favourites test reads the text at index 2.
        return Files.readAllLines(Paths.get("stubs/server/greetings.txt"));
    }

    static boolean seeded(String name, String text) throws Exception {
        return seeds().stream().anyMatch(l -> l.endsWith("\t" + name + "\t" + text));
    }

    @Test
    public void categoryGreetingsRandomCopyShareFavourite() throws Exception {
        member("eve");
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        login(a, "eve", "pw1234");
        View home = tab(a, R.id.tab_home02);
        ZiliaoDetailActivity02 d = null;
        String name = null;
        // d and name end up holding the last cell opened, and the rest of the test works on that
        // screen.
        for (int g : new int[] {R.id.szf, R.id.rcwh, R.id.aqbd, R.id.zhdq, R.id.zgctjr}) {
            GridView grid = home.findViewById(g);
            for (int i = 0; i < grid.getCount(); i++) {
                name = ((TextView) grid.getChildAt(i).findViewById(R.id.tv_item)).getText().toString();
                grid.performItemClick(grid.getChildAt(i), i, 0);
                // z is a final copy for each iteration, which the lambda can capture; d is kept
                // after the loop.
                ZiliaoDetailActivity02 z = d = next(a, ZiliaoDetailActivity02.class);
                waitFor(() -> !text(z, R.id.tv_content).isEmpty());
                assertEquals(name, text(d, R.id.tool_bar_title));
                assertTrue(name, seeded(name, text(d, R.id.tv_content)));
            }
        }
        ZiliaoDetailActivity02 z = d;
        Set<String> seen = new HashSet<>();
        // Presses random until two different greetings have been seen, and presses nothing while
        // the latest dialog shows. The lambda returns true only once seen holds two texts and no
        // dialog is showing; when a dialog shows, seen.add is not evaluated.
        waitFor(() -> {
            if (ShadowDialog.getLatestDialog().isShowing() || seen.add(text(z, R.id.tv_content)) && seen.size() > 1)
                return !ShadowDialog.getLatestDialog().isShowing();
            z.findViewById(R.id.randon).performClick();
            return false;
        });
        // Every text collected must be a seeded greeting of that same category.
        for (String t : seen) assertTrue(t, seeded(name, t));
        String t = text(d, R.id.tv_content);
        d.findViewById(R.id.Copy).performClick();
        assertEquals(t, d.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.share, R.id.tv_share}) {
            d.findViewById(id).performClick();
            Intent share = shadowOf(d).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            assertEquals(t, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        }
        d.findViewById(R.id.btn_favor).performClick();
        // Captured right after the favourite click, so the test can check that this dialog closes
        // once the success toast appears.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        // member is called again to get eve's id and rnd for a direct MyFava request.
        String[] eve = member("eve");
        assertEquals(t, f(post("enews", "MyFava", "userid", eve[0], "rnd", eve[1]), "newstext"));
        // a category the server holds no greeting for
        ZiliaoDetailActivity02 none = Robolectric.buildActivity(ZiliaoDetailActivity02.class,
                new Intent().putExtra("Title", name).putExtra("ClassId", "999")).setup().get();
        waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(none, R.id.tv_content));
    }

    @Test
    public void favouritesListedAndShownWithoutRandom() throws Exception {
        String[] cy = member("cy"), dan = member("dan");
        // cy saves ids 1 and 4, and dan saves 7. cy's list must therefore hold exactly two entries
        // and none of dan's.
        for (String id : new String[] {"1", "4"}) post("enews", "AddFava", "userid", cy[0], "rnd", cy[1], "id", id);
        post("enews", "AddFava", "userid", dan[0], "rnd", dan[1], "id", "7");
        String[] fav = {seeds().get(3).split("\t")[2], seeds().get(0).split("\t")[2]};
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        login(a, "cy", "pw1234");
        a.findViewById(R.id.tv_fragment_mine_become_merchant).performClick();
        MyCollectActivity m = next(a, MyCollectActivity.class);
        ListView lv = m.findViewById(R.id.lv_my_list);
        waitFor(() -> lv.getCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals(fav[0] + fav[1], cell(lv, 0, R.id.tv_content) + cell(lv, 1, R.id.tv_content));
        // Opening a favourite reuses ZiliaoDetailActivity02 under the title 收藏详情. There, random
        // only toasts a refusal and leaves the text unchanged.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        ZiliaoDetailActivity02 d = next(m, ZiliaoDetailActivity02.class);
        waitFor(() -> text(d, R.id.tv_content).equals(fav[0]));
        assertEquals("收藏详情", text(d, R.id.tool_bar_title));
        d.findViewById(R.id.randon).performClick();
        assertEquals("收藏详情不支持该功能", ShadowToast.getTextOfLatestToast());
        assertEquals(fav[0], text(d, R.id.tv_content));
    }
}
