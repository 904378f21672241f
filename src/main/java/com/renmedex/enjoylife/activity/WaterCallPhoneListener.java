package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/** 拨打订单详情中点击的电话（"：" 之后的号码） */
class WaterCallPhoneListener implements View.OnClickListener {
	final WaterAndPackageDetailsActivity activity;

	WaterCallPhoneListener(WaterAndPackageDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = ((TextView) v).getText().toString();
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.substring(phone.indexOf("：") + 1))));
	}
}
