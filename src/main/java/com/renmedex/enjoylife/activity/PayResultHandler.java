/*
 * Takes a payment result posted as message what 1 with its raw string in obj, parses it with
 * PayResult and branches on the result status. Status "9000" deducts the points used through
 * spendPoints and opens OrderActivity; any other status shows a toast, with a separate text for
 * "8000", and opens RewardErrandsActivity. Both paths use CLEAR_TOP and finish this activity.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.ToastUtils;
import com.ssx.five.model.PayResult;
import com.ssx.five.model.UserPrefs;

public class PayResultHandler extends Handler {
	final PayActivity activity;

	/**
	 * super() binds the handler to the looper of the thread that constructs it, so handleMessage
	 * runs on that thread.
	 */
	PayResultHandler(PayActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Takes off the points a paid order used. The deduction is attach times the rate, rounded to
	 * whole points, e.g. attach "2.5" and rate "10" deduct 25 points.
	 */
	public static void spendPoints(Context context, String attach) {
		int present = UserPrefs.getInstance(context).getJifen();
		// Integer.valueOf throws NumberFormatException if the stored rate is not an integer
		// string; Math.round returns a long, which is cast down to int.
		int total = present - (int) Math.round(Double.valueOf(attach) * Integer.valueOf(AppPreferences
			.getInstance(context)
			.getGoldDikouRate()).intValue());
		UserPrefs.getInstance(context).setJifen(total);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				PayResult payResult = new PayResult((String) msg.obj);

				payResult.parse();

				String resultStatus = payResult.getResultStatus();
				// judge result to status
				if (TextUtils.equals(resultStatus, "9000")) {
					Intent intent = null;

					// sub jifen
					spendPoints(activity.getActivity(), activity.attach);

					intent = new Intent(activity.getActivity(), OrderActivity.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.finish();
				} else {
					// judge result to status
					//判断resultStatus 为非"9000"则代表可能支付失败
					if (TextUtils.equals(resultStatus, "8000")) {
						ToastUtils.showToast(activity.getActivity(), "支付结果确认中");
					} else {
						ToastUtils.showToast(activity.getActivity(), "支付失败");
					}
					Intent intent = null;

					intent = new Intent(activity.getActivity(), RewardErrandsActivity.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.finish();
				}
				break;
			default:
				break;
		}
	}
}
