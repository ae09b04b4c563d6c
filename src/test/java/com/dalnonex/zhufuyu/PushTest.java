/*
 * Drives the app under Robolectric through three paths: push broadcasts stored in the newslist
 * table and opened into the share screen, the picture screen's save, share and back buttons, and
 * three list adapters bound from one JSON text. Each test runs two inputs, so the second run also
 * checks state left by the first, such as the row count or the saved file.
 */
package com.dalnonex.zhufuyu;

import static cn.jpush.android.api.JPushInterface.*;
import static com.dalnonex.zhufuyu.FestivalTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import com.dalnonex.jpush.*;
import com.dalnonex.zhufuyu.activity.*;
import com.dalnonex.zhufuyu.adapter.*;
import com.dalnonex.zhufuyu.beans.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

public class PushTest extends ServerTestBase {

    /**
     * Sends the broadcast to this app's package only, with alert set to title plus "!", then idles
     * the main looper so the receiver runs before the table is read. The cursor holds every stored
     * row, not just the new one.
     */
    static Cursor push(String action, String title, int id) {
        var app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_ALERT, title + "!").putExtra(EXTRA_NOTIFICATION_ID, id));
        ShadowLooper.idleMainLooper();
        return MyUtitls.GetDataSQL(app).rawQuery("select * from newslist", null);
    }

    // Job 1: pushes stored and shown, two inputs
    @Test
    public void pushesStoredAndShown() {
        var app = RuntimeEnvironment.getApplication();
        for (int n = 1; n <= 2; n++) {
            String title = "News" + n;
            Cursor c = push(ACTION_NOTIFICATION_RECEIVED, title, 40 + n);
            // Each received notification adds exactly one row, so after push n there are n rows
            // and the last one is the new push.
            assertTrue(c.getCount() == n && c.moveToLast());
            long time = c.getLong(4);
            assertTrue(System.currentTimeMillis() - time < 9000);
            // Columns 1, 2, 3 and 5 joined must read title, alert, id and 1; for n = 1 that is
            // "News11News1!411" minus the repeat, i.e. "News1" + "News1!" + "41" + "1".
            assertEquals(title + title + "!" + (40 + n) + 1, c.getString(1) + c.getString(2) + c.getInt(3) + c.getInt(5));
            // Opening a notification must start an activity; its intent is compared below with one
            // built directly from the stored row's values.
            push(ACTION_NOTIFICATION_OPENED, title, 0);
            Intent opened = shadowOf(app).getNextStartedActivity();
            var stored = new Intent(app, ShareJPushActivity.class).putExtra("newsModel", new NewsModel(title, time, 0, title + "!", 1));
            for (Intent i : new Intent[] {opened, stored}) {
                var s = Robolectric.buildActivity(ShareJPushActivity.class, i).setup().get();
                var v = s.getWindow().getDecorView();
                // The time text counts only while its view is shown, so the opened-notification
                // screen must hide it, while the stored-row screen shows the time as yyyy-MM-dd
                // HH:mm:ss.
                assertEquals(title + "消息提醒" + title + "!" + (i == opened ? "" : String.format("%tF %<tT", time)),
                        txt(v, R.id.tv_share_title, R.id.tv_share_nr) + (v.findViewById(R.id.tv_share_time).isShown() ? txt(v, R.id.tv_share_time) : ""));
                s.findViewById(R.id.tool_tv_back).performClick();
                assertTrue(s.isFinishing());
            }
        }
        // None of these actions may add a row, so the count stays at the two notifications above.
        for (String a : new String[] {ACTION_REGISTRATION_ID, ACTION_MESSAGE_RECEIVED, ACTION_RICHPUSH_CALLBACK, ACTION_CONNECTION_CHANGE}) {
            assertEquals(2, push(a, "x", 1).getCount());
        }
        // These actions must not start any activity either.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Job 2: picture screen, two pictures
    @Test
    public void pictureScreenSavesAndShares() {
        var from = Robolectric.setupActivity(EWcodeActivity.class);
        var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int pic : new int[] {R.mipmap.fic01, R.mipmap.fic07}) {
            FanDaActivity.start(from, pic);
            var f = next(from, FanDaActivity.class);
            assertEquals(pic, res(f.findViewById(R.id.img_fzt)));
            f.findViewById(R.id.btn_save).performClick();
            assertEquals(pic == R.mipmap.fic01 ? "已成功保存到相册里" : "保存失败！！", ShadowToast.getTextOfLatestToast());
            // The file saved for the first picture is still there on the second pass, whose save
            // fails, so the count stays at 1.
            assertEquals(1, dir.list().length);
            // This state persists into the second pass, which is why its save shows the failure
            // toast.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
            f.findViewById(R.id.tv_share).performClick();
            next(f, EWcodeActivity.class);
            f.findViewById(R.id.iv_back).performClick();
            assertTrue(f.isFinishing());
        }
    }

    // Job 3: list adapters bind two beans each
    @Test
    public void adaptersBindRows() {
        var a = Robolectric.setupActivity(EWcodeActivity.class);
        String js = "[{name:N,enname:E,area:X,title:A,newstime:0,pubDate:D,channelName:C,desc:X},"
                + "{name:n,enname:e,area:Y,title:B,newstime:86400,pubDate:d,channelName:c,desc:x}]";
        for (int p = 0; p < 2; p++) {
            var r = row(a, new GlobalInfoAdapter(beans(js, GlobalInfoBean.ResultBean.DataBean.DataListBean[].class)), p);
            assertEquals(p == 0 ? "NE所属大洲: X" : "ne所属大洲: Y", txt(r, R.id.tvName, R.id.tvEnName, R.id.tvArea));
            r = row(a, new HomeDetailAdapter(beans(js, NewsBean.ListBean[].class)), p);
            // newstime is in seconds, so 86400 becomes 86400000 ms, one day after the epoch,
            // formatted in the default time zone.
            assertEquals("AB".charAt(p) + String.format("%tF %<tT", p * 86400000L), txt(r, R.id.tvTitle, R.id.tvTime));
            r = row(a, new NewsAdapter(beans(js, DetailBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean[].class)), p);
            // Each row joins title, pubDate, channelName and desc; the other JSON fields are not
            // shown by this adapter.
            assertEquals(p == 0 ? "ADCX" : "Bdcx", txt(r, R.id.tvTitle, R.id.tvTime, R.id.tvChannelName, R.id.tvDesc));
        }
    }
}
