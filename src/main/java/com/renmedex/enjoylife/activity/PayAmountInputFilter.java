package com.renmedex.enjoylife.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.renmedex.enjoylife.util.Logger;

/**
 * Limits the paid amount to at most two decimals and keeps it below the order price.
 */
class PayAmountInputFilter implements InputFilter {
	final PayActivity activity;

	PayAmountInputFilter(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// A leading "." or "0" becomes "0.", so typing "5" right after it gives "0.5"; it is refused
		// before an amount that keeps its own point.
		if (dstart == 0 && (source.equals(".") || source.equals("0"))) {
			source = dest.toString().indexOf(".", dend) == -1 ? "0." : "";
		} else {
			// 验证小数点精度，保证小数点后只能输入两位
			int dotIndex = dest.toString().lastIndexOf(".");
			// "12.34" has its point at index 2, which is length minus 3, so a third decimal is
			// refused; so is a second point.
			if (dotIndex != -1 && (dotIndex == dest.toString().length() - 3 || source.toString().contains("."))) {
				source = "";
			} else {
				String calText = dest.toString() + source;
				// The result must not exceed priceValue and must be strictly below priceString.
				if (Double.valueOf(calText) > activity.priceValue || Double.valueOf(calText) >= Double.valueOf
					(activity.priceString)) {
					source = "";
				} else {
					Logger.debug(activity.tag,
						"source: " + source + " start: " + start + " end: " + end + " dest " + dest.toString() + " " +
							"dstart: " + dstart + " dend: " + dend);
				}
			}
		}

		return source;
	}
}
