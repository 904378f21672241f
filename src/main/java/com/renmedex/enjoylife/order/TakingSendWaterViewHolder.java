/*
 * Keeps one order row's views, found once and stored as the row's tag. Beyond what the package
 * holder keeps, it has the count text and its block.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class TakingSendWaterViewHolder {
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
	TextView numsText;
	LinearLayout numberBlock;
	TextView preTimeText;
	Button acceptButton;
	final TakingSendWaterAdapter adapter;
	TakingSendWaterViewHolder(TakingSendWaterAdapter adapter) {
		this.adapter=adapter;	
	}
}
