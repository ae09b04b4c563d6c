package com.dalnonex.jpush;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screens of the push package: variables, then views, then data, in that order.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses rely on this order: initViews may use fields set in initVariables, and
		// loadData runs last.
		initVariables();
		initViews(savedInstanceState);
		loadData();
	}

	protected abstract void initVariables();

	protected abstract void initViews(Bundle savedInstanceState);

	protected abstract void loadData();
}
