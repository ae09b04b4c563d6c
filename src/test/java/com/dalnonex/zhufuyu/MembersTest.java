/*
 * Tests signing in, remembering the login, signing out, signing up, account data and settings.
 * Before each test, post registers ann, who has a nickname, and bob, whose nickname is empty. tab
 * builds MainActivity on the personal tab. logout presses more_clear_cache and waits for the login
 * button to show again.
 */
package com.dalnonex.zhufuyu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalnonex.zhufuyu.activity.*;
import com.dalnonex.zhufuyu.beans.UserInfo;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.SharedPreUtils;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

public class MembersTest extends ServerTestBase {
    /**
     * Each row holds username, password and nickname, and both passwords pass checkPassWork.
     */
    private static final String[][] M = {{"ann", "ann123", "小安"}, {"bob", "bob456", ""}};

    @Before
    public void members() throws Exception {
        for (String[] m : M) post("enews", "register", "username", m[0], "password", m[1], "truename", m[2]);
    }

    private static MainActivity tab() {
        return tab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static MainActivity tab(ActivityController<MainActivity> c) {
        MainActivity a = c.get();
        a.findViewById(R.id.tab_personal).performClick();
        // Lets the work posted by the tab switch finish before the caller looks up views.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    private static String nick(String[] m) {
        // An empty nickname falls back to the user name, so nick(M[1]) is 昵称：bob.
        return "昵称：" + (m[2].isEmpty() ? m[0] : m[2]);
    }

    private static void logout(MainActivity a) {
        a.findViewById(R.id.more_clear_cache).performClick();
        waitFor(() -> shown(a, R.id.btn_login_login));
    }

    private static void register(RegisterActivity r, String... f) {
        int[] ids = {R.id.et_register_name, R.id.et_register_pwd, R.id.et_register_truename};
        // Fills name, password and nickname in that order from f, so f needs at least three
        // values.
        for (int i = 0; i < 3; i++) ((EditText) r.findViewById(ids[i])).setText(f[i]);
        r.findViewById(R.id.btn_register).performClick();
    }

    private static String addInfo(String id, String rnd) throws Exception {
        return post("enews", "MAddInfo", "userid", id, "rnd", rnd, "classid", "1", "newstext", "hi");
    }

    @Test // job 1: log in shows nickname and level; the next start logs in by itself only with "remember"
    public void logInShowsMemberAndRemembers() {
        // The remember box is clicked only for bob (i = 1), yet only ann's next start logs in by
        // itself. The box must therefore start ticked, and the click clears it.
        for (int i = 1; i >= 0; i--) {
            String[] m = M[i];
            MainActivity a = tab();
            if (i == 1) a.findViewById(R.id.cb_login_remember_pwd).performClick();
            login(a, m[0], m[1]);
            assertEquals(nick(m), text(a, R.id.tv_fragment_mine_nickname));
            assertEquals("等級：注册会员", text(a, R.id.tv_fragment_mine_user_lv));
            assertFalse(shown(a, R.id.btn_login_login));
            freshApp();
            MainActivity b = tab();
            if (i == 0) waitFor(() -> nick(m).equals(text(b, R.id.tv_fragment_mine_nickname)));
            else assertTrue(shown(b, R.id.btn_login_login));
        }
    }

    @Test // log in: empty name, empty or malformed password stay local; a wrong password shows the server's message
    public void logInErrors() {
        MainActivity a = tab();
        EditText name = a.findViewById(R.id.et_login_account), pwd = a.findViewById(R.id.et_login_pwd);
        // Cases in order: empty name, empty password, a password with a hyphen, then a wrong
        // password. Each of the first three must set an error on exactly one field and open no
        // dialog.
        for (String[] b : new String[][]{{"", "ann123"}, {"ann", ""}, {"ann", "an-123"}, {"ann", "wrong1"}}) {
            // Errors are cleared each round so that an earlier case's error cannot satisfy the
            // next check.
            name.setError(null);
            pwd.setError(null);
            name.setText(b[0]);
            pwd.setText(b[1]);
            a.findViewById(R.id.btn_login_login).performClick();
            // The wrong-password case passes local checks, so its outcome is the toast awaited
            // after the loop.
            if (b[1].startsWith("w")) break;
            assertNotNull((b[0].isEmpty() ? name : pwd).getError());
            assertNull((b[0].isEmpty() ? pwd : name).getError());
            assertNull(ShadowDialog.getLatestDialog());
        }
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(a, R.id.btn_login_login));
    }

    @Test // job 2: log out ends the session on the server, clears cookies and the saved password, shows the form
    public void logOut() throws Exception {
        MainActivity a = tab();
        for (String[] m : M) {
            login(a, m[0], m[1]);
            String id = UserInfo.getUserInfo().getUserid(), rnd = UserInfo.getUserInfo().getRnd();
            // "zt":1 shows that the session is accepted before logout. After logout, the same id
            // and rnd get 您还未登陆.
            assertTrue(addInfo(id, rnd).contains("\"zt\":1"));
            // Plants a cookie so the test can see logout empty the persistent store.
            new PersistentCookieStore(a).addCookie(new BasicClientCookie("s", id));
            logout(a);
            assertTrue(addInfo(id, rnd).contains("您还未登陆"));
            assertTrue(new PersistentCookieStore(a).getCookies().isEmpty());
            assertEquals("", SharedPreUtils.getString(Constants.SHARE_PWD));
        }
    }

    @Test // job 3: sign up from the personal tab makes a member who can then log in
    public void signUp() {
        MainActivity a = tab();
        a.findViewById(R.id.btn_registered).performClick();
        RegisterActivity r = next(a, RegisterActivity.class);
        register(r, "dave", "dave123", "大卫");
        waitFor(r::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        login(a, "dave", "dave123");
        assertEquals("昵称：大卫", text(a, R.id.tv_fragment_mine_nickname));
    }

    @Test // sign up refuses a malformed password locally, a taken name and an empty field with the server's message
    public void signUpErrors() {
        RegisterActivity r = Robolectric.setupActivity(RegisterActivity.class);
        // "e!" fails checkPassWork on both length and characters, so the only result is a field
        // error with no dialog.
        register(r, "erin", "e!", "");
        assertNotNull(((EditText) r.findViewById(R.id.et_register_pwd)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        String e = "用户名和密码不能为空";
        // Each row holds name, password and the toast expected from the server. An empty name and
        // an empty password share one message.
        for (String[] b : new String[][]{{"ann", "zzz999", "用户名已被注册"}, {"", "zzz999", e}, {"erin", "", e}}) {
            // Reset so that a toast from the previous round cannot satisfy this round's wait.
            ShadowToast.reset();
            register(r, b[0], b[1], "");
            waitFor(() -> b[2].equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(r.isFinishing());
        }
    }

    @Test // job 4: my account shows the logged-in member's data, for two members
    public void myAccount() {
        MainActivity a = tab();
        for (String[] m : M) {
            login(a, m[0], m[1]);
            a.findViewById(R.id.tv_fragment_mine_my_account).performClick();
            // For bob the nickname line stays empty, unlike the fallback that nick uses on the
            // personal tab.
            assertTrue(text(next(a, PeopleDataActivity.class), R.id.tv_people_data)
                    .startsWith("用户名：" + m[0] + "\n昵称：" + m[2] + "\n等級：注册会员"));
            logout(a);
        }
    }

    @Test // job 5: settings shows version and cache size, clears the cache only when confirmed, checks update, about, back
    public void settings() throws Exception {
        ActivityController<MainActivity> ac = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = tab(ac);
        // One file goes into the internal cache and one into the external Downloads files folder;
        // getFileSize counts both.
        File c = new File(a.getCacheDir(), "c"), d = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "d");
        // 1 << 20 bytes is 1MB and 1 << 19 bytes is 0.5MB, so the screen must show (1.5MB).
        Files.write(c.toPath(), new byte[1 << 20]);
        Files.write(d.toPath(), new byte[1 << 19]);
        a.findViewById(R.id.tv_fragment_mine_security_setting).performClick();
        SettingActivity s = next(a, SettingActivity.class);
        assertEquals("当前版本： 1.0", text(s, R.id.check_update_status));
        // Cancel first, then confirm. On the second pass, the checks at the top of the loop show
        // that cancel deleted nothing and left the size at (1.5MB).
        for (int b : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(c.exists() && d.exists());
            assertEquals("(1.5MB)", text(s, R.id.btn_cache));
            s.findViewById(R.id.clear_app).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(b).performClick();
            ShadowLooper.idleMainLooper();
            // The extra second of idling lets delayed work posted by the confirm button run before
            // the files are checked.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertFalse(c.exists() || d.exists());
        assertEquals("(0.0MB)", text(s, R.id.btn_cache));
        s.findViewById(R.id.more_check_update).performClick();
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.about).performClick();
        next(s, GuanyuActivity.class);
        ((ViewGroup) s.findViewById(R.id.tool_bar_title).getParent()).getChildAt(0).performClick();
        assertTrue(s.isFinishing());
        // Even after MainActivity's lifecycle is cycled, the login form must still be showing.
        ac.pause().stop().restart().start().resume();
        assertTrue(shown(a, R.id.btn_login_login));
    }
}
