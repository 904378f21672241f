/*
 * Base screen for other screens, giving them a title bar, navigation helpers and a connectivity
 * callback. The receiver is registered in onCreate and removed in onDestroy, and each connectivity
 * broadcast in between calls onStateChanged, an empty hook that subclasses override, as is
 * onRefresh.
 */
package com.renmedex.enjoylife.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.renmedex.enjoylife.R;

/**
 * 界面基类：标题栏、页面跳转、网络状态回调
 */
public class BaseActivity extends Activity {

	public String tag = getClass().getSimpleName();
	protected int titleRes;

	private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// With no active network the manager returns null, which is reported as disconnected
			// rather than causing a failure.
			onStateChanged(info != null && info.isConnected());
		}
	};

	public Activity getActivity() {
		return this;
	}

	public void initTitleBar() {
		TextView title = (TextView) findViewById(R.id.commen_title);
		// The title is set only when the layout has that view and a subclass has stored a nonzero
		// resource id in titleRes, so screens without a title bar can still call this.
		if (title != null && titleRes != 0)
			title.setText(titleRes);
	}

	public void onRefresh() {
	}

	public void onStateChanged(boolean connected) {
	}

	public void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	public void openActivity(Class<?> cls, Bundle extras) {
		Intent intent = new Intent(this, cls);
		if (extras != null)
			intent.putExtras(extras);
		startActivity(intent);
	}

	public void openActivityAndFinish(Class<?> cls) {
		openActivity(cls);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops connectivity broadcasts from reaching a
		// screen that is being torn down, and it pairs with the registration in onCreate.
		unregisterReceiver(netReceiver);
		super.onDestroy();
	}
}
