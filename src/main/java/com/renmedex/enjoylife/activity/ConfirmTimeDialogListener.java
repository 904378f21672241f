package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

/**
 * 时间提示框确定按钮事件，重新选择时间
 */
class ConfirmTimeDialogListener implements DialogInterface.OnClickListener{
	final SendPickerListener owner;

	ConfirmTimeDialogListener(SendPickerListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the prompt closes. taskTime is unchanged, and showTimePicker runs again so another
		// time can be picked.
		dialog.dismiss();
		owner.activity.showTimePicker();
	}
	
}
