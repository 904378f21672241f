/*
 * Handles the evaluate button on a completed row of the pending-orders list. It opens
 * EvaluateActivity from the adapter's fragment, passing the task's id as "id".
 */
package com.renmedex.enjoylife.order;

import android.content.Intent;
import android.view.View;

import com.renmedex.enjoylife.activity.EvaluateActivity;
import com.ssx.five.model.TaskBean;

/**
 * 打开评价界面
 */
class EvaluateOrderClickListener implements View.OnClickListener
{

    private final TaskBean task;
    final PendingOrdersAdapter adapter;

    EvaluateOrderClickListener(PendingOrdersAdapter adapter, TaskBean task)
    {
        this.adapter = adapter;
        // The task is captured when the row is bound, which is why the adapter makes a new
        // listener on each bind.
        this.task = task;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.fragment.getActivity(),
                EvaluateActivity.class);
        intent.putExtra("id", task.getId());
        adapter.fragment.startActivity(intent);
    }

}
