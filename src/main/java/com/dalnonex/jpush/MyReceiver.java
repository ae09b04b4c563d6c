/*
 * Handles JPush broadcasts. A received notification is stored as a row in the local notification
 * table, and an opened notification launches ShareJPushActivity with the push extras. Every other
 * action is only logged or ignored. onReceive stores the database handle and the extras in fields,
 * then posts the insert through a Handler; setDataBase reads those fields when the posted task
 * runs.
 */
package com.dalnonex.jpush;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

// 自定义接收器
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	private Bundle bundle;
	private SQLiteDatabase mDB;// 数据库操作对象

	@Override
	public void onReceive(Context context, Intent intent) {
		// Reassigned on every broadcast; setDataBase skips the insert when this is null.
		mDB = MyUtitls.GetDataSQL(context);// 创建数据库
		bundle = intent.getExtras();// 得到bundle对象
		// 设备的唯一标识ID和自定义消息不做处理
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

			// 在主线程中把通知写入数据库
			Handler handler = new Handler();
			// new Handler() is tied to the looper of the thread running onReceive, so the insert
			// runs on that thread after onReceive has returned.
			handler.post(new Runnable() {
				@Override
				public void run() {
					setDataBase(bundle);
				}
			});

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

			// 新打开ShareJPush界面来展示详细数据
			Intent i = new Intent(context, ShareJPushActivity.class);
			// ShareJPushActivity falls back to EXTRA_ALERT and EXTRA_NOTIFICATION_TITLE from these
			// extras when no "newsModel" extra is present.
			i.putExtras(bundle);
			// FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an Activity;
			// CLEAR_TOP closes activities above an existing ShareJPushActivity in that task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.d(TAG,
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG,
					"[MyReceiver]" + intent.getAction()
							+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	private void setDataBase(Bundle bundle) {
		// 设置读取的内容
		if (mDB != null) {
			ContentValues values = new ContentValues();// 创建内容值对象
			long currentTimeMillis = System.currentTimeMillis();

			// Bundle.getInt returns 0 when the notification id extra is absent.
			int notifactionId = bundle
					.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);// 得到消息通知的id
			values.put(MyUtitls.TAB_Title,
					bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));// 消息通知的标题
			values.put(MyUtitls.TAB_Alert,
					bundle.getString(JPushInterface.EXTRA_ALERT));// 消息内容
			// The stored time is the device clock at receipt, in milliseconds.
			values.put(MyUtitls.TAB_Time, currentTimeMillis);
			values.put(MyUtitls.TAB_NotifactionId, notifactionId);
			// Every inserted row starts with isclick set to 1.
			values.put(MyUtitls.TAB_IsClick, 1);

			mDB.insert(MyUtitls.TabName, null, values);
		}
	}
}
