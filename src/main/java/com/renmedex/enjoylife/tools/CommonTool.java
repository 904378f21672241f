/*
 * Checks external storage state, reports its root path and creates directories on demand.
 */
package com.renmedex.enjoylife.tools;

import android.os.Environment;

import java.io.File;

/**
 * SD 卡相关
 */
public class CommonTool {

	public static boolean isHasSDCard() {
		// Only the plain mounted state counts, so a read-only mount returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 目录不存在时创建
	 */
	public static File createFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			// The result of mkdirs is not checked, so the returned File may still not exist.
			file.mkdirs();
		}
		return file;
	}
}
