/*
 * Shows the details of one notification. Data comes either from a NewsModel in the "newsModel"
 * extra or from the JPush extras forwarded by MyReceiver, and the model wins when both are
 * present. initViews fills the fields, wires the toolbar back button and then writes the title,
 * text and optional time into the views.
 */
package com.dalnonex.jpush;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareJPushActivity extends BaseActivity {

	String contentString = "";
	private ImageView qrImgImageView;
	String text = "";
	private String title;
	private String content;
	private long time;
	Handler handler = new Handler();
	private NewsModel newsModel;

	@Override
	protected void loadData() {

	}

	@Override
	protected void initVariables() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {

		setContentView(R.layout.activity_share);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		newsModel = (NewsModel) intent.getSerializableExtra("newsModel");
		// Only the model path sets time, so a screen opened from a push keeps time at 0 and leaves
		// the time row untouched.
		if (newsModel != null) {
			title = newsModel.getTitle();
			text = newsModel.getAlert();
			time = newsModel.getTime();
		} else if (bundle != null) {
			content = bundle.getString(JPushInterface.EXTRA_ALERT);
			title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			// A missing alert leaves text as "", so the content view is set to an empty string
			// rather than null.
			if (content != null) {
				text = content;
			}
		}

		// 设置actionbar
		setActionbar();
        //初始化控件数据
		initUI();
	}

	/**
	 * 设置actionbar
	 */
	private void setActionbar() {
		TextView toolBarTitle = (TextView) findViewById(R.id.tool_bar_title);
		TextView tvback = (TextView) findViewById(R.id.tool_tv_back);
		tvback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();			
			}
		});
		if (toolBarTitle != null) {
			// The toolbar title is null-checked, but the back view is not.
			toolBarTitle.setText("消息詳情");
		}
	}

	/**
	 * 初始化数据
	 */
	private void initUI(){
		TextView tv_share_title=(TextView)findViewById(R.id.tv_share_title);
		TextView tv_share_nr=(TextView)findViewById(R.id.tv_share_nr);
		// A time of 0 means no timestamp; the time view is made visible only for a real value.
		if (time !=0) {
			TextView tv_share_time=(TextView)findViewById(R.id.tv_share_time);
			tv_share_time.setVisibility(View.VISIBLE);
			tv_share_time.setText(formatTime(time));
		}
		// If title is null, string concatenation prints "null" before the suffix.
		tv_share_title.setText(title+"消息提醒");
		tv_share_nr.setText(text);
	}

	@SuppressLint("SimpleDateFormat")
	String formatTime(long time) {
		// A new formatter per call formats in the device's default time zone, e.g. a stored
		// millisecond value becomes "yyyy-MM-dd HH:mm:ss" local time.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date(time));
	}
}
