// Stand-in for Alipay's PayTask: records each order and answers unpaid (6001), unless a test set the next status with setNextStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PayTask {
	public static final List<String> orders = new ArrayList<>();
	private static String nextStatus;

	public PayTask(Activity activity) {
	}

	public static void setNextStatus(String resultStatus) {
		nextStatus = resultStatus;
	}

	public String pay(String orderInfo, boolean showLoading) {
		orders.add(orderInfo);
		String status = nextStatus != null ? nextStatus : "6001";
		nextStatus = null;
		return "resultStatus={" + status + "};memo={};result={}";
	}
}
