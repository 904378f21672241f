/*
 * When the WeChat field gains focus while the Alipay field holds text, it shows the one-of-two
 * toast and clears its own focus, mirroring the Alipay listener.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.util.ToastUtils;

class PartTimeWechatFocusListener implements View.OnFocusChangeListener {
	final PartTimeActivity activity;

	PartTimeWechatFocusListener(PartTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !activity.alipayEdit.getText().toString().equals("")) {
			ToastUtils.showToast(activity.getActivity(), "微信号和支付宝只能选填一个！");
			activity.wechatEdit.clearFocus();
		}
	}
}
