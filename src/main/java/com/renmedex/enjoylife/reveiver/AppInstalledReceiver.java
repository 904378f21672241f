/*
 * Saves an installed flag of true when a received broadcast's data string names this app's
 * package.
 */
package com.renmedex.enjoylife.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renmedex.enjoylife.tools.SharedPreTool;
import com.renmedex.enjoylife.tools.ShowMsgTool;

public class AppInstalledReceiver extends BroadcastReceiver {
	public static final String TAG = "AppInstalledReceiver";
	public static final String PACK_NAME = "package:com.renmedex.enjoylife";

	@Override
	public void onReceive(Context context, Intent intent) {
		ShowMsgTool.log(TAG, "onReceive---------------------------");
		String packName = intent.getDataString();

		// The data string carries the "package:" scheme, which is why PACK_NAME includes that
		// prefix; any other package leaves the saved flag untouched.
		if (packName.equals(PACK_NAME)) {
			SharedPreTool.saveAPPInstalled(context, true);
			ShowMsgTool.log(TAG, "packName=" + packName);
		}
	}

}
