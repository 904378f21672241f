/*
 * When the Alipay field gains focus while the WeChat field already holds text, a toast warns that
 * only one may be filled, and focus is taken away again.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.util.ToastUtils;

class PartTimeAlipayFocusListener implements View.OnFocusChangeListener {
	final PartTimeActivity activity;

	PartTimeAlipayFocusListener(PartTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !activity.wechatEdit.getText()
			.toString()
			.equals("")) {
			ToastUtils.showToast(activity.getActivity(), "微信号和支付宝只能选填一个！");
			activity.alipayEdit.clearFocus();
		}
	}
}
