/*
 * Holds the views of one task row, so TakingOrderAdapter looks them up only when a row is
 * inflated.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.TextView;

class TakingOrderViewHolder {
	final TakingOrderAdapter adapter;

	TakingOrderViewHolder(TakingOrderAdapter takingOrderAdapter) {
		adapter = takingOrderAdapter;
	}

	TextView type;
	TextView num;
	TextView status;
	TextView task;
	TextView address;
	TextView price;
	TextView invalidTime;
	TextView distance;

	Button acceptButton;
}
