/*
 * Holds the views of one inflated order row. They are looked up once and kept as the row's tag, so
 * recycled rows skip findViewById.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class TakingPackageViewHolder {
	TextView numText;
	TextView statusText;
	TextView nameText;
	TextView phoneText;
	TextView addressText;
	TextView remarkText;
	TextView priceText;
	TextView payStatusText;
	TextView sendTypeText;
	LinearLayout timeBlock;
	TextView preTimeText;
	Button acceptButton;
	final TakingPackageAdapter adapter;
	TakingPackageViewHolder(TakingPackageAdapter adapter) {
	this.adapter=adapter;
	}	
}
