/*
 * Reads a whole file or stream into a byte array or UTF-8 text. Read errors are printed rather
 * than thrown, so callers get null or whatever was read before the failure.
 */
package com.renmedex.enjoylife.tools;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * 数据类型转换
 */
public class ChangeDataTypeTool {

	/**
	 * 读取文件内容，文件不存在时返回 null
	 */
	public static byte[] fileToStream(String path) {
		try {
			InputStream is = new FileInputStream(path);
			byte[] data = inputStreamToByte(is);
			is.close();
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String inputStreamToString(InputStream is) throws UnsupportedEncodingException {
		return new String(inputStreamToByte(is), "UTF-8");
	}

	/**
	 * 读取出错时返回已读到的内容
	 */
	public static byte[] inputStreamToByte(InputStream is) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stream is read at most 4096 bytes per call and never closed here; fileToStream
		// closes its own stream after reading.
		byte[] buffer = new byte[4096];
		try {
			int len;
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}
}
