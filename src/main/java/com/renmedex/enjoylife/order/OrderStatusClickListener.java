/*
 * Routes clicks from the confirm, reminder and cancel buttons and from the phone number on
 * OrderStatusFragment to the matching action.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ToastUtils;

class OrderStatusClickListener implements View.OnClickListener {
	final OrderStatusFragment fragment;

	OrderStatusClickListener(OrderStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.activity_order_statu_sure) {
			fragment.confirmReceipt();
		} else if (id == R.id.activity_order_statu_reminder) {
			fragment.remindSeller();
		} else if (id == R.id.activity_order_statu_cancel) {
			// OrderStatusHandler sets orderAccepted once a valid third step arrives; after that,
			// cancel only shows a refusal toast.
			if(fragment.orderAccepted){
				ToastUtils.showToast(fragment.getActivity(), "亲，订单已接，不能取消哦，给你带来不便，请谅解！");
			}else{
				fragment.cancelOrder();
			}
		} else if (v == fragment.phoneText) {
			Uri uri = Uri.parse("tel:" + fragment.phoneText.getText().toString());
			// ACTION_DIAL opens the dialer with the number filled in; the user still has to place
			// the call.
			fragment.startActivity(new Intent(Intent.ACTION_DIAL, uri));
		}
	}
}
