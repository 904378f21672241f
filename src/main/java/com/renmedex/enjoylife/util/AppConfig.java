/*
 * Reads this app's version code from the package manager.
 */
package com.renmedex.enjoylife.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public final class AppConfig {

	private AppConfig() {
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns 0 instead of throwing when the package can't be found.
			return 0;
		}
	}
}
