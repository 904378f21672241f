/*
 * Routes every click on MainActivity's views, its side drawer and its popups by the clicked view's
 * id. Most ids open another activity through owner.openActivity. The errand and order entries
 * first check owner.user.isLoggedIn, and without a login they call openActivityAndFinish on
 * UserVerificationActivity instead. The circle button either loads circles, reports that none
 * exist, or posts circlePopupMessage, the same message MainCircleResponseHandler posts after
 * loading. Ids not matched by any branch are ignored.
 */
package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ToastUtils;

class MainClickListener implements View.OnClickListener {

	final MainActivity owner;

	MainClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.activity_main_message) { // 打开消息
			owner.openActivity(MessageActivity.class);
		} else if (id == R.id.activity_main_user_block) { // 打开个人中心
			owner.openActivity(MineActivity.class);
		} else if (id == R.id.activity_main_user_portrait_id) {
			// Tapping the portrait inside the drawer closes dragLayout instead of opening a
			// screen.
			owner.dragLayout.close();
		} else if (id == R.id.activity_mian_left_parttime) { // 哪里有兼职
			owner.openActivity(PartTimeActivity.class);
		} else if (id == R.id.activity_mian_left_wallet) { // 打开钱夹
			owner.openActivity(WalletActivity.class);
		} else if (id == R.id.activity_mian_left_redpacket) { // 查看红包
			owner.openActivity(GetRedEnvelopeActivity.class);
		} else if (id == R.id.activity_mian_xuanshao) { // 跑腿服务
			// The login check runs on every tap, so a user who logs out is sent to verification on
			// the next tap.
			if (owner.user.isLoggedIn()) {
				owner.openActivity(RewardErrandsActivity.class);
			} else {
				owner.openActivityAndFinish(UserVerificationActivity.class);
			}
		} else if (id == R.id.activity_main_order) { // 我的订单
			if (owner.user.isLoggedIn()) {
				owner.openActivity(OrderActivity.class);
			} else {
				owner.openActivityAndFinish(UserVerificationActivity.class);
			}
		} else if (id == R.id.activity_main_find) {
			ToastUtils.showToast(owner.getActivity(), "功能完善中，敬请期待！");
		} else if (id == R.id.activity_mian_left_rpbf) {
			owner.openActivity(RpbfActivity.class);
		} else if (id == R.id.activity_main_service_phone) { // 拨打服务电话
			// The number is prefixed with the tel: scheme. ACTION_DIAL opens the dialer with it
			// filled in and does not place the call.
			Uri uri = Uri.parse("tel:" + owner.location.getServicePhone());
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			owner.startActivity(it);
		} else if (id == R.id.activity_main_query) {
			ToastUtils.showToast(owner.getActivity(), "功能完善中，敬请期待！");
		} else if (id == R.id.activity_main_circle) { // 商圈
			// A null circleItems means no names have been built yet, so loadCircles is called and
			// its response handler posts the popup message once entries arrive. A tap with names
			// already built posts the message directly without reloading.
			if (owner.circleItems == null) {
				owner.loadCircles();
			} else if (owner.circleItems.length == 0) {
				ToastUtils.showToast(owner.getActivity(), "没有商圈");
			} else {
				Message message = Message.obtain();
				message.what = owner.circlePopupMessage;
				owner.handler.sendMessage(message);
			}

		} else if (id == R.id.popupwindow_circle_rl) { // 左边空白处
			// This id belongs to the empty area at the side of the circle popup, so a tap there
			// only dismisses it.
			owner.circlePopup.dismiss();
		} else if (id == R.id.activity_main_qiang) {
			owner.openActivity(OrderManagerActivity.class);
		} else if (id == R.id.pop_messsage_cancel) { // 影藏pop窗口
			owner.popupWindow.dismiss();
		} else if (id == R.id.pop_messsage_iv) { // 打开要求详情
			Intent intent = new Intent(owner.getActivity(),
					MessageDestailActivity.class);
			// The currently selected bean travels under the key "bean", the same key
			// MessageItemClickListener uses for the detail screen. The popup is dismissed after
			// the activity starts.
			intent.putExtra("bean", owner.selectedBean);
			owner.startActivity(intent);
			owner.popupWindow.dismiss();
		} else if (id == R.id.activity_mian_left_water) {
			owner.openActivity(SendWaterActivity.class);
		} else if (id == R.id.activity_mian_left_package) {
			owner.openActivity(PackageActivity.class);
		}
	}
}
