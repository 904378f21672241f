/*
 * Opens the dialer for the tapped phone view. The number is the text after the first full-width
 * colon, e.g. "电话：12345" gives "12345"; with no colon, indexOf returns -1 and the whole text is
 * used.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

class OrderPhoneClickListener implements View.OnClickListener {
	final OrderDetailsFragment fragment;

	OrderPhoneClickListener(OrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String tel = ((TextView) v).getText().toString();
		Uri uri = Uri.parse("tel:" + tel.substring(tel.indexOf("：") + 1));
		// ACTION_DIAL only fills in the dialer; the user still places the call.
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		fragment.startActivity(it);
	}

}
