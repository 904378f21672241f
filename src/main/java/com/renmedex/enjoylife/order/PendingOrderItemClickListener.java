/*
 * Opens OrderDetailsActivity for a tapped row of the pending-orders list. It logs the task's id
 * and then passes it as the "orderId" extra.
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmedex.enjoylife.activity.OrderDetailsActivity;
import com.renmedex.enjoylife.util.Logger;
import com.ssx.five.model.TaskBean;

/**
 * 点击订单打开订单详情
 */
class PendingOrderItemClickListener implements AdapterView.OnItemClickListener
{

    final PendingOrdersFragment fragment;

    PendingOrderItemClickListener(PendingOrdersFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
        // The position indexes fragment.orders directly, and the cast throws unless that element
        // is a TaskBean.
        Logger.log(((TaskBean)fragment.orders.get(position)).getId());
        // The same element is looked up again here, so the logged id and the sent id come from one
        // row.
        intent.putExtra("orderId", ((TaskBean)fragment.orders.get(position)).getId());
        fragment.startActivity(intent);
    }
}
