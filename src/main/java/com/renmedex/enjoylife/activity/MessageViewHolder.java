/*
 * Holds the icon, title and time views of one message row, kept in the row's tag by
 * MessageAdapter.
 */
package com.renmedex.enjoylife.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

	final MessageAdapter adapter;
	ImageView icon;
	TextView titleView, timeView;
	
	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
