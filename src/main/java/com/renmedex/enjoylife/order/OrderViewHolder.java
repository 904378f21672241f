/*
 * Caches the views of one task row, found once when the row is inflated and reused through the
 * view tag on each later bind.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.TextView;

/**抢单布局控件*/
class OrderViewHolder {
		final OrderAdapter adapter;
		TextView typeView;
		TextView numView;
		TextView statusView;
		TextView taskView;
		TextView addressView;
		TextView priceView;
		TextView invalidTimeView;
		Button actionButton;
		TextView distanceView;

		OrderViewHolder(OrderAdapter adapter) {
			this.adapter = adapter;
		}
	}
