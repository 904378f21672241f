package com.renmedex.enjoylife.activity;

import android.widget.CompoundButton;

class MineCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final MineActivity owner;

	MineCheckedChangeListener(MineActivity owner) {
		this.owner = owner;
	}

	/**
	 * Switches taking orders on or off to match the checked state.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.switchWork(isChecked);
	}
}
