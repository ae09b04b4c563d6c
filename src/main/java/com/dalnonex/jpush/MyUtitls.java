/*
 * Static helpers that name the newslist table and its five columns, open that table's database
 * through NewsSQLite, hide the soft keyboard and clear WebView cookies.
 */
package com.dalnonex.jpush;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

public class MyUtitls {
	// newslist 表名与列名
	public static final String TabName = "newslist";
	public static final String TAB_Title = "title";
	public static final String TAB_Alert = "alert";
	public static final String TAB_NotifactionId = "notifactionId";
	public static final String TAB_Time = "time";
	public static final String TAB_IsClick = "isclick";

	/**
	 * 打开（必要时创建）消息数据库
	 */
	public static SQLiteDatabase GetDataSQL(Context context) {
		// Each call builds a new NewsSQLite, so every caller gets its own database handle.
		return new NewsSQLite(context).getWritableDatabase();
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(Activity activity) {
		// The focused view supplies the window token; with no focused view the method does
		// nothing.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// With HIDE_NOT_ALWAYS the keyboard stays up if the user forced it open.
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 清除 WebView 的 cookie
	 */
	public static void removeCookie(Context context) {
		// The null callback means the removal runs without reporting when it finishes.
		CookieManager.getInstance().removeAllCookies(null);
	}
}
