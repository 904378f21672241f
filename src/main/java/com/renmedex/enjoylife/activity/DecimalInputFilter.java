/*
 * Checks each edit against the whole text it would produce and keeps the typed characters only if
 * that text is digits with an optional point and at most two decimals.
 */
package com.renmedex.enjoylife.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the withdrawal amount a number with at most two decimals.
 */
class DecimalInputFilter implements InputFilter {

	DecimalInputFilter(WithdrawalsActivity activity) {
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String input = source.subSequence(start, end).toString();
		// A point or zero typed at the start becomes "0.", so "." into an empty field gives "0.".
		if (dstart == 0 && (input.equals(".") || input.equals("0")))
			input = "0.";
		// 验证小数点精度，保证小数点后只能输入两位
		String text = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
		// Returning "" drops the edit, so typing "4" after "1.23" is refused.
		return text.matches("\\d*(\\.\\d{0,2})?") ? input : "";
	}
}
