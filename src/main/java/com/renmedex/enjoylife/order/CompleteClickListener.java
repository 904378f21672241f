/*
 * Row button listener for the package list: each click sends completeOrder to the owning fragment
 * with the order id and row position this listener was created with.
 */
package com.renmedex.enjoylife.order;

import android.view.View;

//完成按钮点击事件
	class CompleteClickListener implements View.OnClickListener {
		final RunningPackageFragment fragment;
		
		private String orderId;
		private int position;

		public CompleteClickListener(RunningPackageFragment fragment, String orderId, int position) {
			this.fragment = fragment;
			this.orderId = orderId;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			fragment.completeOrder(orderId, position);
		}
	}
