/*
 * Fills OrderStatusFragment from the order status reply. After a successful parse it sets
 * orderValid and greys the confirm and reminder buttons if the order is invalid. It then reveals
 * one row per status step, for up to four steps, filling each with its text and an HH:mm time. The
 * third step also brings the phone number, the expected time and the accepted state, and a
 * non-zero position moves the map marker.
 */
package com.renmedex.enjoylife.order;

import android.content.Context;
import android.view.View;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.OrderStatusResult;

import cz.msebera.android.httpclient.Header;

class OrderStatusHandler extends NetworkErrorHandler {

	final OrderStatusFragment fragment;

	OrderStatusHandler(OrderStatusFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The screen may have been left before the reply came; its views and map are then gone.
		if (!fragment.isAdded()) {
			return;
		}
		String jsonStr = StringUtils.bytesToString(responseBody);
		Logger.debug(fragment.logTag, jsonStr);
		OrderStatusResult order = JsonParser.parseTaskRecords(jsonStr);
		// A reply whose status is not success leaves the screen unchanged.
		if (order.getStatus().isSuccess()) {
			int orderStatusCount = order.getOrders().size();
			// Runs before the step rows. A third step without the 订单已失效 text re-enables confirm
			// and reminder after this, unless some step marked the order invalid.
			fragment.updateOrderValidity(order);
			if(!fragment.orderValid){
				fragment.disableButtons();
			}
			// Each row is shown only when the list reaches it, and a fifth or later step is
			// ignored. For example, three steps reveal rows one to three and leave row four
			// hidden.
			if (orderStatusCount > 0) {
				fragment.firstDot.setVisibility(View.VISIBLE);
				fragment.firstLine.setVisibility(View.VISIBLE);
				fragment.firstBlock.setVisibility(View.VISIBLE);
				fragment.firstHint.setText(order.getOrders().get(0)
						.getStatusText());
				// getTime must be a numeric string of epoch milliseconds. Long.parseLong throws
				// NumberFormatException otherwise.
				fragment.firstTime.setText(StringUtils.formatDate("HH:mm",
						Long.parseLong(order.getOrders().get(0).getTime())));
			}
			if (orderStatusCount > 1) {
				fragment.secondDot.setVisibility(View.VISIBLE);
				fragment.secondLine.setVisibility(View.VISIBLE);
				fragment.secondBlock.setVisibility(View.VISIBLE);
				fragment.secondHint.setText(order.getOrders().get(1)
						.getStatusText());
				fragment.secondTime.setText(StringUtils.formatDate("HH:mm",
						Long.parseLong(order.getOrders().get(1).getTime())));
			}
			if (orderStatusCount > 2) {
				fragment.thirdDot.setVisibility(View.VISIBLE);
				fragment.thirdLine.setVisibility(View.VISIBLE);
				fragment.thirdBlock.setVisibility(View.VISIBLE);
				if (order.getOrders().get(2).getStatusText().equals("订单已失效")) {
					// An expired third step hides the phone block and leaves the buttons as they
					// were set above.
					fragment.phoneBlock.setVisibility(View.GONE);
				} else if (fragment.orderValid) {
					fragment.confirmButton.setEnabled(true);
					fragment.reminderButton.setEnabled(true);
					// Read by OrderStatusClickListener to refuse cancelling.
					fragment.orderAccepted = true;
				}
				long acceptTime = Long.parseLong(order.getOrders().get(2).getTime());
				fragment.thirdHint.setText(order.getOrders().get(2)
						.getStatusText());
				fragment.thirdTime.setText(StringUtils.formatDate("HH:mm",
						Long.parseLong(order.getOrders().get(2).getTime())));
				fragment.phoneText.setText(order.getPhone());
				// The phone text only becomes clickable once a third step exists.
				fragment.phoneText.setOnClickListener(fragment.clickListener);
				fragment.timeBlock.setVisibility(View.VISIBLE);
				// getPreTime, like each step time, is parsed as epoch milliseconds and shown as
				// HH:mm.
				fragment.preTime.setText(StringUtils.formatDate("HH:mm",Long.parseLong(order.getPreTime())));
			}
			if (orderStatusCount > 3) {
				fragment.fourthDot.setVisibility(View.VISIBLE);
				fragment.fourthLine.setVisibility(View.VISIBLE);
				fragment.fourthBlock.setVisibility(View.VISIBLE);
				fragment.fourthHint.setText(order.getOrders().get(3)
						.getStatusText());
				fragment.fourthTime.setText(StringUtils.formatDate("HH:mm",
						Long.parseLong(order.getOrders().get(3).getTime())));
			}
			// Both coordinates must be non-zero; for example, latitude 0.0 with longitude 116.4
			// keeps the user-location marker.
			if (order.getLatitude() != 0d && order.getLongitude() != 0d) {
				fragment.showMarker(order.getLatitude(), order.getLongitude());
			}
		}
	}
}
