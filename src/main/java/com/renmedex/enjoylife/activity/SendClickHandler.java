/*
 * Handles every button on the send page by view id. Submit runs one validation chain in a fixed
 * order: item, pickup address and point, delivery address and point, time, reward, publisher,
 * publisher phone, receiver, receiver phone, agreement. Each failed check shows a single toast and
 * stops. Each passed value is written into activity.task at once, so a failed attempt leaves
 * earlier fields set until the next attempt overwrites them. The other buttons toggle useNow,
 * anonymous and agreed, and restyle their views to match.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;

import java.util.Calendar;

/**
 * 页面中所有按钮的事件
 */
class SendClickHandler implements View.OnClickListener {
	final RewardSendActivity activity;
	
	SendClickHandler(RewardSendActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		// While submitting is true the whole chain is skipped, so a second tap cannot send a
		// duplicate order.
		if (vid == R.id.activity_reward_submit) {
			// 提交订单
			if (activity.submitting) {
				ToastUtils.showToast(activity.getActivity(), "订单已提交！");
			} else {
				String buyStr = activity.whatInput.getText().toString();
				if (buyStr.equals("")) {
					ToastUtils.showToast(activity.getActivity(),
							"请填写您要配送的物品！");
				} else {
					activity.task.setContent(buyStr);
					String fromStr = activity.fromAddressInput.getText().toString();
					if (fromStr.equals("")) {
						ToastUtils.showToast(activity.getActivity(),
								"请填写您的取货地址！");
					} else if (activity.startLatLng == null) {
						ToastUtils.showToast(activity.getActivity(),
								"抱歉，购买地址无法定位，请先点选，再添加细节信息！");
					} else {
						activity.task.setTakeAddress(fromStr);
						String toStr = activity.toAddressInput.getText()
								.toString();
						if (toStr.equals("")) {
							ToastUtils.showToast(activity.getActivity(),
									"请填写您要送达的地址！");
						} else if (activity.endLatLng == null) {
							ToastUtils.showToast(activity.getActivity(),
									"抱歉，收货地址无法定位，请先点选，再添加细节信息！");
						} else {
							activity.task.setTaskAddress(toStr);
							// A time is required only for a scheduled order; an immediate order
							// ignores taskTime.
							if (!activity.useNow
									&& activity.taskTime.equals("")) {
								ToastUtils.showToast(activity.getActivity(),
										"请选择预约时间！");
							} else if (activity.reward < activity.fee) {
								ToastUtils.showToast(activity.getActivity(),
										"您设置的悬赏金额小于推荐金额，请重新输入！");
							} else {
								activity.task.setAmount(activity.reward);
								String taskUser = activity.personInput.getText().toString();
								if(taskUser.equals("")){
									ToastUtils.showToast(activity.getActivity(),
											"请填写悬赏人！");
								}else{
									activity.task.setPublisher(taskUser);
									String phone = activity.phoneInput.getText().toString();
									if(phone.equals("")){
										ToastUtils.showToast(activity.getActivity(),
												"请填写悬赏人电话！");
									}else if(!StringUtils.isPhoneNumber(phone)){
										ToastUtils.showToast(activity.getActivity(),
												"手机号码格式不对！");
									}else{
										activity.task.setPublisherMobile(phone);
										
										String destUser = activity.destPersonInput.getText().toString();
										if(destUser.equals("")){
											ToastUtils.showToast(activity.getActivity(),
													"请填写收货人！");
										}else{
											activity.task.setTasker(destUser);
											String destPhone = activity.destPhoneInput.getText().toString();
											if(destPhone.equals("")){
												ToastUtils.showToast(activity.getActivity(),
														"请填写收货人电话！");
											}else if(!StringUtils.isPhoneNumber(destPhone)){
												ToastUtils.showToast(activity.getActivity(),
														"手机号码格式不对！");
											}else{
												activity.task.setTaskerMobile(destPhone);
												if (!activity.agreed) {
													ToastUtils.showToast(activity.getActivity(),
															"请勾选我已阅读并同意以下条款！");
												} else {
													activity.task.setAnonymous(activity.anonymous);
													activity.task.setRemark(activity.remarkInput.getText().toString());
													// For an immediate order the amount set from reward
													// is replaced by task.getPrice() plus
													// activity.price, each parsed as a Double. For a
													// scheduled order the reward amount stays.
													if (activity.useNow) {
														activity.task.setTimeType("now");
														activity.task.setAmount(Double.valueOf(activity.task.getPrice()) + Double.valueOf(activity.price));
													} else {
														activity.task.setTimeType("next");
													}
													// Reached only when every check above has passed, so
													// the task is complete when it is handed over.
													activity.submitTask(activity.task);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (vid == R.id.activity_reward_immediately) {
			// Restyles only when switching, so a repeated tap on the selected mode does nothing.
			if (!activity.useNow) {
				activity.immediatelyButton
						.setBackgroundColor(activity.getResources().getColor(R.color.activity_reward_btn_selected));
				activity.immediatelyButton.setTextColor(activity.getResources().getColor(
						R.color.statusbar_color));
				activity.preButton.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.edittext_border));
				activity.preButton.setTextColor((activity.getResources().getColor(
						R.color.statusbar_fontcolor)));
				activity.useNow = true;
			}
		} else if (vid == R.id.activity_reward_pre) {
			if (activity.useNow) {
				activity.immediatelyButton.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.edittext_border));
				activity.immediatelyButton.setTextColor((activity.getResources().getColor(
						R.color.statusbar_fontcolor)));
				activity.preButton
						.setBackgroundColor(activity.getResources().getColor(R.color.activity_reward_btn_selected));
				activity.preButton.setTextColor(activity.getResources().getColor(
						R.color.statusbar_color));
				activity.useNow = false;
			}
			// Unlike the immediate button, this runs on every tap. It clears the chosen time and
			// resets calendar to now before reopening the picker, so submit stays blocked until a
			// new valid time is confirmed.
			activity.taskTime = "";
			activity.calendar = Calendar.getInstance();
			activity.showTimePicker();
		} else if (vid == R.id.activity_reward_anony_yes) {
			if (!activity.anonymous) {
				activity.anonyYesImage.setImageResource(R.drawable.activity_reward_ok);
				activity.anonyNoImage.setImageResource(R.drawable.activity_reward_no);
				activity.anonymous = true;
			}
		} else if (vid == R.id.activity_reward_anony_no) {
			if (activity.anonymous) {
				activity.anonyYesImage.setImageResource(R.drawable.activity_reward_no);
				activity.anonyNoImage.setImageResource(R.drawable.activity_reward_ok);
				activity.anonymous = false;
			}
		} else if (vid == R.id.activity_reward_agree) {
			// The agreement image and flag flip on each tap.
			if (activity.agreed) {
				activity.agreeImage.setImageResource(R.drawable.no_agress);
				activity.agreed = false;
			} else {
				activity.agreeImage.setImageResource(R.drawable.activity_reward_agree);
				activity.agreed = true;
			}
		}
	}

}
