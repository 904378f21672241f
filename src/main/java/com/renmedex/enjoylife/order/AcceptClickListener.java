package com.renmedex.enjoylife.order;

import android.view.View;

/**接单点击事件*/
class AcceptClickListener implements View.OnClickListener{
	  final RunningOrderFragment fragment;
	
		private String orderId;
		private int position;

		public AcceptClickListener(RunningOrderFragment fragment, String orderId, int position) {
			this.fragment = fragment;
			this.orderId = orderId;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			fragment.acceptOrder(orderId, position);
		}
	}
