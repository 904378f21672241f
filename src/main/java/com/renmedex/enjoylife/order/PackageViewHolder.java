/*
 * Holds the views of one package row, looked up once at inflation and then reused through the
 * row's tag. This includes the time block that the adapter shows or hides.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class PackageViewHolder {
		final PackageAdapter adapter;
		TextView numView;
		TextView statusView;
		TextView nameView;
		TextView phoneView;
		TextView addressView;
		TextView remarkView;
		TextView priceView;
		TextView payStatusView;
		TextView sendTypeView;
		LinearLayout timeBlock;
		TextView preTimeView;
		Button actionButton;
		
		PackageViewHolder(PackageAdapter adapter) {
			this.adapter = adapter;
		}
	}
