/*
 * Dispatches clicks on the profile screen by view id: logout, the photo popup and its three
 * buttons, opening ChangeUserInfor for the name or the phone, and opening NoDutyStatuActivity. It
 * works directly on MineActivity's fields and methods, and the pop_ ids dismiss
 * activity.cameraPopup, so they act only while that popup has been built.
 */
package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.view.View;

import com.renmedex.enjoylife.R;
import com.ssx.five.model.UserPrefs;

class MineClickListener implements View.OnClickListener {
	final MineActivity activity;

	MineClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.activity_mine_submit) {
			// Stored user prefs are cleared before leaving, and finish() takes this profile screen
			// off the back stack after the verification screen starts.
			UserPrefs.getInstance(activity.getActivity()).clear();
			Intent intent = new Intent(activity.getActivity(), UserVerificationActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		} else if (id == R.id.activity_mine_port_block) {
			activity.showPhotoPopup();
		} else if (id == R.id.pop_cancel) {
			activity.cameraPopup.dismiss();
		} else if (id == R.id.pop_camera) {
			// Each popup choice dismisses the popup first, then starts the camera or the picker.
			activity.cameraPopup.dismiss();
			activity.takePhoto();
		} else if (id == R.id.pop_picture) {
			activity.cameraPopup.dismiss();
			activity.pickPhoto();
		} else if (id == R.id.activity_mine_username_block) {
			Intent intent = new Intent(activity.getActivity(), ChangeUserInfor.class);
			intent.putExtra("isChangePhone", false);
			activity.startActivity(intent);
		} else if (id == R.id.activity_mine_phone_block) {
			Intent intent = new Intent(activity.getActivity(), ChangeUserInfor.class);
			intent.putExtra("isChangePhone", true);
			activity.startActivity(intent);
		} else if (id == R.id.activity_mine_state) {
			activity.openActivity(NoDutyStatuActivity.class);
		}
	}
}
