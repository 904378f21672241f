/*
 * Holds the views of one water order row, so WaterOrderAdapter looks them up only when it inflates
 * the row.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class WaterOrderViewHolder {
	final WaterOrderAdapter adapter;

	WaterOrderViewHolder(WaterOrderAdapter waterOrderAdapter) {
		adapter = waterOrderAdapter;
	}

	TextView num;
	TextView status;
	TextView name;
	TextView phone;
	TextView address;
	TextView remark;
	TextView price;
	TextView payStatus;
	TextView sendType;
	LinearLayout timeBlock;
	TextView preTime;
	Button finishButton;

	TextView nums;
	LinearLayout numberBlock;
}
