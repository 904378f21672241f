/*
 * Row button listener that keeps an order id and its bind-time position and passes both to
 * RunningOrderFragment.completeOrder on every tap.
 */
package com.renmedex.enjoylife.order;

import android.view.View;

/**完成点击事件*/
class CompleteOrderClickListener implements View.OnClickListener{
	  final RunningOrderFragment fragment;
	
		private String orderId;
		private int position;

		public CompleteOrderClickListener(RunningOrderFragment fragment, String orderId, int position) {
			this.fragment = fragment;
			this.orderId = orderId;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			fragment.completeOrder(orderId, position);
		}
	}
