/*
 * Builds a waiting dialog that the back key can't dismiss, so the caller must show it and dismiss
 * it.
 */
package com.renmedex.enjoylife.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框
 */
public final class ProgressDialogHelper {

	private ProgressDialogHelper() {
	}

	public static Dialog create(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		return dialog;
	}
}
