/*
 * On the guide screen's button, starts MainActivity if the stored prefs say the user is logged in,
 * else UserVerificationActivity. It then finishes the hosting activity so Back does not return to
 * the guide.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;

import com.renmedex.enjoylife.activity.MainActivity;
import com.renmedex.enjoylife.activity.UserVerificationActivity;
import com.ssx.five.model.UserPrefs;

class GuideButtonClickListener implements View.OnClickListener {
	final GuideFragment fragment;

	GuideButtonClickListener(GuideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (UserPrefs.getInstance(fragment.getActivity()).isLoggedIn()) {
			intent.setClass(fragment.getActivity(), MainActivity.class);
		} else {
			intent.setClass(fragment.getActivity(), UserVerificationActivity.class);
		}
		fragment.startActivity(intent);
		fragment.getActivity().finish();
	}

}
