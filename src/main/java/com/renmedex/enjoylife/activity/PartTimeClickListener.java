/*
 * Handles clicks on the part-time application form. Submit checks the name, phone, circle, payout
 * account and photo in that order, and stops with a toast at the first one that fails. Each field
 * that passes is saved to PrefsManager at once, so earlier fields stay saved even when a later
 * check stops the submit. Only when all the checks pass does it call submitForm. The circle block
 * loads the circles lazily and otherwise reopens the popup through the handler.
 */
package com.renmedex.enjoylife.activity;

import android.os.Message;
import android.view.View;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

class PartTimeClickListener implements View.OnClickListener {
	final PartTimeActivity activity;

	PartTimeClickListener(PartTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.commen_sumbit) {
			String name = activity.nameEdit.getText().toString();
			if (name.equals("")) {
				ToastUtils.showToast(activity.getActivity(), "姓名不能为空！");
				return;
			} else {
				PrefsManager.getInstance(activity.getActivity()).putValue("pt_name", name);
			}

			String phone = activity.phoneEdit.getText().toString();
			if (phone.equals("")) {
				ToastUtils.showToast(activity.getActivity(), "手机不能为空！");
				return;
			} else if (!StringUtils.isPhoneNumber(phone)) {
				ToastUtils.showToast(activity.getActivity(), "手机号码格式不对！");
				return;
			} else {
				PrefsManager.getInstance(activity.getActivity()).putValue("pt_phone", phone);
			}

			String circle = activity.circleView.getText().toString();
			if (circle.equals("")) {
				ToastUtils.showToast(activity.getActivity(), "商圈不能为空！");
				return;
			} else {
				PrefsManager.getInstance(activity.getActivity()).putValue("pt_circle", circle);
				PrefsManager.getInstance(activity.getActivity()).putValue("pt_circleId", activity.circleId);
			}

			String wechat = activity.wechatEdit.getText().toString();
			String alipay = activity.alipayEdit.getText().toString();
			// At least one account is needed, and only a filled one is saved; for example, a blank
			// WeChat with a filled Alipay saves just pt_alipay.
			if (wechat.equals("") && alipay.equals("")) {
				ToastUtils.showToast(activity.getActivity(), "微信账号和支付宝账号请选填！");
				return;
			} else {
				if (wechat.equals("")) {
					PrefsManager.getInstance(activity.getActivity()).putValue("pt_alipay", alipay);
				}
				if (alipay.equals("")) {
					PrefsManager.getInstance(activity.getActivity()).putValue("pt_wxpay", wechat);
				}
			}

			if (activity.photoFile == null) {
				ToastUtils.showToast(activity.getActivity(), "请上传手持学生证照片！");
				return;
			}

			activity.submitForm(name, phone, activity.circleId, wechat, alipay);
		} else if (id == R.id.circle_block) {
			// Null means the list was never loaded, so the tap fetches it;
			// PartTimeCircleResponseHandler opens the popup once the reply arrives.
			if (activity.circleNames == null) {
				activity.loadCircles();
			} else {
				if (activity.circleNames.length == 0) {
					ToastUtils.showToast(activity.getActivity(), "没有商圈");
				} else {
					// open circle list
					Message message = Message.obtain();
					message.what = PartTimeActivity.SHOW_CIRCLES_MESSAGE;
					activity.handler.sendMessage(message);
				}
			}
		} else if (id == R.id.popupwindow_circle_rl) {
			activity.circlePopup.dismiss();
		} else if (id == R.id.activity_parttime_photo) {
			activity.pickPhoto();
		}
	}
}
