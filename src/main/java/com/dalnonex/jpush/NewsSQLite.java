/*
 * Opens the "news" SQLite database at version 1 and creates the newslist table on first use. Each
 * row holds title, alert, notification id, time and click flag, and gets an autoincrement personid
 * key.
 */
package com.dalnonex.jpush;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewsSQLite extends SQLiteOpenHelper {

	private static final String name="news";
	private static final int version=1;
	
	public NewsSQLite(Context context) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 添加一个表格  newslist:数据库表名称
		//表格中属性说明（数据列名称——变量名、数据列数据类型）
		String sql="CREATE TABLE IF NOT EXISTS newslist " +
				"(personid integer primary key autoincrement," +
				"title varchar(20)," +
				"alert varchar(20)," +
				"notifactionId INTEGER," +
				"time INTEGER," +
				"isclick INTEGER)";
		// IF NOT EXISTS makes re-running this statement on an existing database harmless.
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
