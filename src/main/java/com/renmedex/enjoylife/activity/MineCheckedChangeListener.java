package com.renmedex.enjoylife.activity;

import android.widget.CompoundButton;

class MineCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final MineActivity owner;

	MineCheckedChangeListener(MineActivity owner) {
		this.owner = owner;
	}

	/**
	 * Turns the translucent status bar on or off to match the checked state.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.setTranslucentStatus(isChecked);
	}
}
