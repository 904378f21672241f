package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds one task row's views for reuse.
 */
class OrderViewHolder2 {
	final OrderAdapter2 adapter;

	OrderViewHolder2(OrderAdapter2 orderAdapter2) {
		super();
		adapter = orderAdapter2;
	}

	/**
	 * Filled once in getView, rebound on each call.
	 */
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
