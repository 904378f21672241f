/*
 * Handles the continue-paying button on a pending-orders row. It opens PayActivity with the task's
 * from, id, order number and price, with its type as "title" and its task text as "body".
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;

import com.renmedex.enjoylife.activity.PayActivity;
import com.ssx.five.model.TaskBean;

/**
 * 打开支付界面
 */
class PayClickListener implements View.OnClickListener
{
    private final TaskBean task;
    final PendingOrdersAdapter adapter;

    PayClickListener(PendingOrdersAdapter adapter, TaskBean task)
    {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.fragment.getActivity(),
        		PayActivity.class);
        // from is converted to a String by concatenation, so PayActivity always receives it as a
        // String extra.
        intent.putExtra("from", task.getFrom()+"");
        intent.putExtra("orderId", task.getId());
        intent.putExtra("orderNum", task.getOrderNum());
        intent.putExtra("price", task.getPrice());
        intent.putExtra("title", task.getType());
        intent.putExtra("body", task.getTask());
        adapter.fragment.startActivity(intent);
    }

}
