/*
 * Base for fragment-hosting screens with BaseActivity's title rule: the title view is filled only
 * if present and titleRes is nonzero; onRefresh is an empty hook.
 */
package com.renmedex.enjoylife.base;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.renmedex.enjoylife.R;

/**
 * 带 Fragment 的界面基类
 */
public class BaseFragmentActivity extends FragmentActivity {

	protected int titleRes;

	public void initTitleBar() {
		TextView title = (TextView) findViewById(R.id.commen_title);
		if (title != null && titleRes != 0)
			title.setText(titleRes);
	}

	public void onRefresh() {
	}
}
