package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.util.ToastUtils;

/**
 * Submit: checks the account and the amount, then sends the withdrawal.
 */
class WithdrawalClickListener implements View.OnClickListener {
	final WithdrawalsActivity activity;

	WithdrawalClickListener(WithdrawalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String alipay = activity.payAccountEdit.getText().toString().trim();
		String money = activity.amountEdit.getText().toString();
		if (alipay.equals("")) {
			ToastUtils.showToast(activity.getActivity(), "请输入支付宝账号！");
		} else if (money.equals("")) {
			ToastUtils.showToast(activity.getActivity(), "请输入提现金额！");
		} else if (!money.matches(".*[1-9].*")) {
			// DecimalInputFilter keeps the text digits with at most one point, so "." or zero has no
			// digit 1-9.
			ToastUtils.showToast(activity.getActivity(), "请输入正确的提现金额！");
		} else {
			activity.submitWithdrawal(alipay, money);
		}
	}
}
