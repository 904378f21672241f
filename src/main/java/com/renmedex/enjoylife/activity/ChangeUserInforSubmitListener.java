/*
 * Checks the value typed into ChangeUserInfor before calling submitChange with it. When
 * changingPhone is set it reads phoneEditText, which must be non-empty and accepted by
 * StringUtils.isPhoneNumber. Otherwise it reads nameEditText, which only has to be non-empty.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

class ChangeUserInforSubmitListener implements View.OnClickListener {

	final ChangeUserInfor infor;

	ChangeUserInforSubmitListener(ChangeUserInfor infor) {
		this.infor = infor;
	}

	@Override
	public void onClick(View v) {
		String value;

		if (infor.changingPhone) {
			value = infor.phoneEditText.getText().toString();
			// Only the exact empty string is rejected here, so a value of spaces reaches the
			// format check. Every failed check shows a toast and returns before submitChange.
			if (value.equals("")) {
				ToastUtils.showToast(infor.getActivity(), "输入不能为空！");
				return;
			}

			if (!StringUtils.isPhoneNumber(value)) {
				ToastUtils.showToast(infor.getActivity(), "输入手机号码格式不正确！");
				return;
			}
		} else {
			value = infor.nameEditText.getText().toString();
			// A name has no format check; any non-empty text is submitted.
			if (value.equals("")) {
				ToastUtils.showToast(infor.getActivity(), "输入不能为空！");
				return;
			}
		}

		infor.submitChange(value);
	}
}
