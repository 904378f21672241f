/*
 * Stateless string helpers: two-place rounding, date formatting, UTF-8 decoding, filling a
 * TextView's own text as a format template, phone-number matching and trimming a single trailing
 * dot.
 */
package com.renmedex.enjoylife.util;

import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * 格式化double，四舍五入保留两位小数
	 * 
	 * @param f
	 *            double值
	 * @param precision
	 *            未使用
	 * 
	 * @return 格式化后的f
	 */
	public static String formatDouble(double f,int precision) {
		// valueOf goes through the double's shortest decimal string, so 2.345 rounds HALF_UP to
		// 2.35. Converting back to double drops trailing zeros, so 1.5 prints as "1.5", not
		// "1.50".
		BigDecimal bd = BigDecimal.valueOf(f);
		f = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		return f+"";
	}
	
	public static String formatDate(String fmt,long date){
		// Uses the default locale and time zone; date is milliseconds since the epoch.
		SimpleDateFormat format = new SimpleDateFormat(fmt);
		return format.format(new Date(date));
	}
	
	/**
	 * 按utf-8编码将字节转换为string
	 */
	public static String bytesToString(byte[] bytes){
		String result ="";
		try {
			// UTF-8 is a charset every Java platform must support, so the catch leaves "" only in
			// theory.
			result = new String(bytes,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static void setFormattedText(TextView v,String value){
		
		// The view's current text serves as the template, so "Total %s" with "5" gives "Total 5".
		// A second call finds no placeholder left and leaves the text unchanged.
		String template = v.getText().toString();
		v.setText(String.format(template, value));
	}
	
	public static boolean isPhoneNumber(String phoneNumber){
		// Matches exactly eleven digits starting with 1, such as "12345678901". The ^ and $
		// anchors make find() a whole-string match, and null input throws.
		Pattern pToCheckItemNo = Pattern.compile("^1[0-9]{10}$");
		Matcher m = pToCheckItemNo.matcher(phoneNumber);
		return m.find();
	}
	
	public static String trimTrailingDot(String s){
		// Removes one dot only: "3." becomes "3", and "3.." becomes "3.".
		if(s.endsWith(".")){
			s = s.substring(0, s.length()-1);
		}
		return s;
		
	}
}
