/*
 * Keeps the payable amount on the pay screen in step with the deduction field: on each change it
 * stores the text in attach, subtracts it from the full price and shows the result through the
 * activity_pay_price string.
 */
package com.renmedex.enjoylife.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.StringUtils;

class PayAmountTextWatcher implements TextWatcher {
	final PayActivity activity;

	PayAmountTextWatcher(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text means no deduction: attach is cleared and the whole price is due again.
		activity.attach = s.toString();
		activity.totalPrice = Double.valueOf(activity.priceString);
		if (!s.toString().equals("")) {
			// For a price of "30" and a typed "2.5", totalPrice becomes 27.5, which is then passed
			// to StringUtils.formatDouble with 2.
			activity.totalPrice -= Double.valueOf(activity.attach);
		}
		activity.yingPriceText.setText(String.format(activity.getResources().getString(R.string
			.activity_pay_price), StringUtils.formatDouble(activity.totalPrice, 2)));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
