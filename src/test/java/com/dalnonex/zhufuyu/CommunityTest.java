package com.dalnonex.zhufuyu;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.dalnonex.zhufuyu.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.*;

public class CommunityTest extends ServerTestBase {

    static String f(String json, String key) {
        // A regex, not a parser: it finds only the first quoted value of key, cut at the next
        // quote. Unquoted numbers are not found.
        Matcher m = Pattern.compile("\"" + key + "\":\"([^\"]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** Registers name (password pw1234) and logs it in on the server: {userid, rnd}. */
    static String[] member(String name) throws Exception {
        post("enews", "register", "username", name, "password", "pw1234");
        // The register reply is ignored; only the login reply is read.
        String s = post("enews", "login", "username", name, "password", "pw1234");
        return new String[] {f(s, "userid"), f(s, "rnd")};
    }

    static void add(String[] m, String classid, String text) throws Exception {
        post("enews", "MAddInfo", "userid", m[0], "rnd", m[1], "classid", classid, "newstext", text);
    }

    static int num() throws Exception {
        // The server must send num as a quoted string for f to find it.
        return Integer.parseInt(f(post("enews", "GetList"), "num"));
    }

    /** Posts by ann and bob until the board holds more than ten posts, a number ending in last. */
    static void fill(int last) throws Exception {
        String[][] ms = {member("ann"), member("bob")};
        // Authors alternate by count and classid cycles from 1 to 9. From an empty board, last 5
        // stops at 15 posts; from 23 posts, it stops at 25.
        for (int n; (n = num()) % 10 != last || n <= 10; ) add(ms[n % 2], "" + (1 + n % 9), "帖子" + n);
    }

    /** Shows the launcher's tab id; returns its screen. */
    static View tab(MainActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = a.findViewById(R.id.main_content);
        // There is no bound: if no child is shown, getChildAt gives null and this throws.
        for (int i = 0; ; i++) if (tabs.getChildAt(i).isShown()) return tabs.getChildAt(i);
    }

    static String cell(ListView lv, int i, int id) {
        // getChildAt counts visible rows, so i is an adapter position shifted by the first one on
        // screen; that row must be visible.
        return ((TextView) lv.getChildAt(i - lv.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    /** Pulls the board by dy px, the list scrolled to the edge pulled from. */
    static void pull(ListView lv, int dy) {
        // An upward pull (dy < 0) starts from the last row, a downward pull from the first.
        lv.setSelection(dy < 0 ? lv.getCount() - 1 : 0);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        for (int act : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            ((View) lv.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, act, 10, act == 0 ? 100 : 100 + dy, 0));
    }

    /** Waits until the board lists page p as the server has it. */
    static ListView page(ListView lv, int p) throws Exception {
        String s = post("enews", "GetList", "page", "" + p);
        // The expected row count is the number of "aid" keys in the reply, and the first row must
        // show the first newstext.
        waitFor(() -> lv.getCount() == s.split("\"aid\"").length - 1 && ((TextView) lv.getAdapter()
                .getView(0, null, lv).findViewById(R.id.tv_content)).getText().toString().equals(f(s, "newstext")));
        // Back to the top, so cell() can read from row 0.
        lv.setSelection(0);
        ShadowLooper.idleMainLooper();
        return lv;
    }

    static ListView board(MainActivity a) throws Exception {
        return page(tab(a, R.id.tab_bbs).findViewById(R.id.rv_forum), 1);
    }

    @Test
    public void boardListsPostsOfMembersAndShowsOne() throws Exception {
        fill(5);
        add(member("ann"), "1", "甲的帖子");
        add(member("bob"), "16", "乙的帖子");
        // newstime is in seconds; Date needs milliseconds.
        long time = Long.parseLong(f(post("enews", "GetList"), "newstime")) * 1000;
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ListView lv = board(a);
        // Newest first: bob's post, added last, is row 0 and ann's is row 1. The time is formatted
        // in the default zone.
        assertEquals("思念bob发表于" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)) + "乙的帖子ann甲的帖子",
                cell(lv, 0, R.id.tv_title) + cell(lv, 0, R.id.tv_username) + cell(lv, 0, R.id.tv_time)
                        + cell(lv, 0, R.id.tv_content) + cell(lv, 1, R.id.tv_username) + cell(lv, 1, R.id.tv_content));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        ZiliaoDetailActivity02 d = next(a, ZiliaoDetailActivity02.class);
        waitFor(() -> text(d, R.id.tv_content).equals("乙的帖子"));
        assertEquals("社区详情", text(d, R.id.tool_bar_title));
        // The board's detail screen shows neither the favourite nor the random button.
        assertFalse(d.findViewById(R.id.btn_favor).isShown() || d.findViewById(R.id.randon).isShown());
    }

    @Test
    public void boardPagesByTenUpAndDown() throws Exception {
        // The second fill continues from the first. With 12 and then 20 posts, both have two
        // pages, one of them partly filled and one full.
        for (int last : new int[] {2, 0}) {
            fill(last);
            // Ceiling division: 42 posts give 5 pages.
            int pages = (num() + 9) / 10;
            ListView lv = board(Robolectric.setupActivity(MainActivity.class));
            for (int p = 2; p <= pages; p++) {
                pull(lv, -300);
                page(lv, p);
            }
            pull(lv, -300);
            assertEquals("数据已到底了", ShadowToast.getTextOfLatestToast());
            for (int p = pages - 1; p > 0; p--) {
                pull(lv, 300);
                page(lv, p);
            }
            pull(lv, 300);
            assertEquals("已是最新数据~", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void memberPostsAndBoardShowsIt() throws Exception {
        fill(3);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        View bbs = tab(a, R.id.tab_bbs);
        for (int id : new int[] {R.id.tv_share, R.id.btn_fatie}) {
            // Reset, so each click's toast is checked on its own.
            ShadowToast.reset();
            bbs.findViewById(id).performClick();
            assertEquals("您还未登陆！", ShadowToast.getTextOfLatestToast());
        }
        login(a, "ann", "pw1234");
        ListView lv = page(tab(a, R.id.tab_bbs).findViewById(R.id.rv_forum), 1);
        pull(lv, -300);
        page(lv, 2);
        bbs.findViewById(R.id.btn_fatie).performClick();
        FaTeiActivity p = next(a, FaTeiActivity.class);
        ((Spinner) p.findViewById(R.id.edt_fatie_title)).setSelection(15);
        ShadowLooper.idleMainLooper();
        int n = num();
        p.findViewById(R.id.btn_fatie_Post).performClick();
        assertEquals("不能為空", ShadowToast.getTextOfLatestToast());
        // Empty content reaches no server: the post count is unchanged.
        assertEquals(n, num());
        ((EditText) p.findViewById(R.id.edt_fatie_content)).setText("  ");
        p.findViewById(R.id.btn_fatie_Post).performClick();
        // The refusal of blank text comes later, so it is waited for; the button must be clickable
        // again afterwards.
        waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(p.findViewById(R.id.btn_fatie_Post).isClickable());
        ((EditText) p.findViewById(R.id.edt_fatie_content)).setText("新帖");
        p.findViewById(R.id.btn_fatie_Post).performClick();
        waitFor(p::isFinishing);
        // Page 1 is expected to reload, with the new post, after the launcher resumes.
        c.pause().resume();
        page(lv, 1);
        assertEquals("思念ann新帖", cell(lv, 0, R.id.tv_title) + cell(lv, 0, R.id.tv_username) + cell(lv, 0, R.id.tv_content));
        pull(lv, -300);
        page(lv, 2);
    }

    @Test
    public void memberEditsOwnPost() throws Exception {
        fill(4);
        String[] cy = member("cy");
        add(cy, "1", "丙一");
        add(cy, "2", "丙二");
        // The first aid in the list is the newest post, cy's "丙二".
        String aid = f(post("enews", "GetList"), "aid");
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        login(a, "cy", "pw1234");
        a.findViewById(R.id.tv_fragment_mine_notice_center).performClick();
        MyFatieActivity m = next(a, MyFatieActivity.class);
        ListView lv = m.findViewById(R.id.lv_my_list);
        waitFor(() -> lv.getCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("丙二丙一", cell(lv, 0, R.id.tv_content) + cell(lv, 1, R.id.tv_content));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        ZiliaoDetailActivity02 d = next(m, ZiliaoDetailActivity02.class);
        waitFor(() -> text(d, R.id.tv_content).equals("丙二"));
        assertEquals("帖子详情", text(d, R.id.tool_bar_title));
        lv.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        FaTeiActivity e = next(m, FaTeiActivity.class);
        assertEquals("修改丙二", text(e, R.id.btn_fatie_Post) + text(e, R.id.edt_fatie_content));
        ((EditText) e.findViewById(R.id.edt_fatie_content)).setText("丙二改");
        e.findViewById(R.id.btn_fatie_Post).performClick();
        waitFor(e::isFinishing);
        // The edit is checked on the server by id, not only on screen.
        assertEquals("丙二改", f(post("enews", "GetInfo", "id", aid), "newstext"));
    }
}
