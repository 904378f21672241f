/*
 * Keeps a process-wide static list of activities.
 */
package com.renmedex.enjoylife.tools;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 记录打开的 Activity
 */
public class AddAndDelActTool {
	private static final ArrayList<Activity> actList = new ArrayList<Activity>();

	public static void addActToList(Activity act) {
		// contains() compares with equals, so adding the same activity twice leaves a single
		// entry.
		if (!actList.contains(act)) {
			actList.add(act);
		}
	}
}
