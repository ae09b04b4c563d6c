package com.dalnonex.zhufuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnonex.zhufuyu.activity.FaTeiActivity;
import com.dalnonex.zhufuyu.activity.MainActivity;
import com.dalnonex.zhufuyu.activity.MyFatieActivity;
import com.dalnonex.zhufuyu.activity.RegisterActivity;
import com.dalnonex.zhufuyu.beans.UserInfo;
import com.dalnonex.zhufuyu.utils.Constants;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.GreetingServer;

/**
 * Starts the server stand-in on this machine, at Constants.ROOT, for a test class and stops it after; resets the
 * app's static state between tests, as a fresh start of the app would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    private static GreetingServer server;

    @BeforeClass
    public static void startServer() {
        // The port comes from Constants.ROOT so the app's own requests reach this server. It
        // serves the same seed file that GreetingsTest reads.
        server = new GreetingServer(URI.create(Constants.ROOT).getPort(), Paths.get("stubs/server/greetings.txt"));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshApp() {
        // Statics are not reset by setting up an activity. This also runs mid-test to mimic a
        // restart.
        UserInfo.getUserInfo().setUser(null, null, null, null, null, null, null, null, null);
        RegisterActivity.isRigist = false;
        FaTeiActivity.fatie = false;
        MyFatieActivity.fatie = false;
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // After 10 s the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs what has been posted to the main looper, then sleeps 20 ms so work on other
            // threads can post more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Sends a form to the server directly, to set up members and posts; returns its answer. */
    static String post(String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments come in key, value pairs, and an odd count throws. Only values are
        // URL-encoded, e.g. "enews","login" becomes "enews=login".
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ROOT).openConnection();
        // Sending a body makes this a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw instead of returning the body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Logs in from the personal tab of the launcher, as a user does. */
    static void login(MainActivity activity, String name, String pwd) {
        // Switch to the personal tab first so the form fields exist and are shown.
        activity.findViewById(R.id.tab_personal).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(name);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(pwd);
        activity.findViewById(R.id.btn_login_login).performClick();
        // A refused login never shows this view, so it ends in the timeout failure.
        waitFor(() -> activity.findViewById(R.id.pct_login_ssuccess).isShown());
    }

    /** The activity that `from` started last, checked to be a `type`, started in its turn. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Consumes the started intent. If nothing was started, the intent is null and this throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
