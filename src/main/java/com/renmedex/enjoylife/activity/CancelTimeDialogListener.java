/*
 * Negative button of the too-soon time prompt: it only closes the dialog, and taskTime is left as
 * it was.
 */
package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

/**
 * 时间提示框取消按钮事件
 */
class CancelTimeDialogListener implements DialogInterface.OnClickListener{
	final SendPickerListener owner;

	CancelTimeDialogListener(SendPickerListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
