/*
 * Writes info and debug log lines, under a fixed default tag when none is given.
 */
package com.renmedex.enjoylife.util;

import android.util.Log;

/**
 * 日志输出
 */
public final class Logger {

	private static final String TAG = "ssx";

	private Logger() {
	}

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		// String.valueOf passes a null message on as the text "null".
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
