/*
 * Binds the TaskBean rows of PendingOrdersFragment.orders into item_xs_order views, recycling them
 * through PendingOrderViewHolder tags. Text comes from format string resources. The row's single
 * button depends on the task: completed tasks offer evaluation, tasks awaiting payment offer to
 * continue paying, and all others hide it.
 */
package com.renmedex.enjoylife.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.TaskBean;

/**
 * 订单列表适配器
 */
class PendingOrdersAdapter extends BaseAdapter
{
    final PendingOrdersFragment fragment;

    PendingOrdersAdapter(PendingOrdersFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so the ListView can be drawn before the list exists.
        return null == fragment.orders ? 0 : fragment.orders.size();
    }

    @Override
    public Object getItem(int position)
    {
        return fragment.orders.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id equals the position, so it does not follow a row that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final PendingOrderViewHolder holder;
        // Only new views are inflated and looked up. Recycled views reuse the holder stored in
        // their tag.
        if (null == convertView)
        {
            holder = new PendingOrderViewHolder(this);
            convertView = fragment.inflater.inflate(R.layout.item_xs_order, null);
            holder.typeView = (TextView) convertView.findViewById(R.id.activity_xs_order_type);
            holder.numberView = (TextView) convertView.findViewById(R.id.activity_xs_order_num);
            holder.statusView = (TextView) convertView.findViewById(R.id.activity_xs_order_statu);
            holder.taskView = (TextView) convertView.findViewById(R.id.activity_xs_orde_task);
            holder.addressView = (TextView) convertView.findViewById(R.id.activity_xs_orde_address);
            holder.priceView = (TextView) convertView.findViewById(R.id.activity_xs_orde_price);
            holder.invalidTimeView = (TextView) convertView.findViewById(R.id.activity_xs_orde_invalidtime);
            holder.buttonView = (Button) convertView.findViewById(R.id.activity_xs_orde_btn);
            holder.distanceView = (TextView) convertView.findViewById(R.id.activity_xs_orde_distance);
            convertView.setTag(holder);
        } 
        else
        {
            holder = (PendingOrderViewHolder) convertView.getTag();
        }
        // The cast requires every element of orders to be a TaskBean.
        final TaskBean task = (TaskBean) fragment.orders.get(position);
        holder.typeView.setText(task.getType());
        holder.numberView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_num), task.getOrderNum()));
        holder.statusView.setText(task.getStatus());
        holder.distanceView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_distance), task.getDistance()+""));
        holder.taskView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_task), task.getTask()));
        holder.addressView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_address), task.getTaskAddress()));
        holder.priceView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_price), task.getPrice()));
        // The invalid time is read with Long.valueOf, which throws on a non-numeric value.
        holder.invalidTimeView.setText(StringUtils.formatDate("yyyy-MM-dd HH:mm",
        		Long.valueOf(task.getInvalidTime())));

        // The status text is matched against a fixed string, and a null status throws here. This
        // test runs before isPayPending, so a completed task always gets the evaluate button.
        if (task.getStatus().equals("已完成"))
        {
            holder.buttonView.setVisibility(View.VISIBLE);
            // 是否已评价
            if (task.getEvaluateState() == 1)
            {
            	// An evaluated task gets a disabled button. A listener left from an earlier
            	// binding of the recycled view stays attached but cannot fire.
            	holder.buttonView.setText("已评价");
                holder.buttonView.setEnabled(false);
            }
            else
            {
            	// Any evaluateState other than 1, including 0, counts as not yet evaluated.
            	holder.buttonView.setText("评价");
            	holder.buttonView.setEnabled(true);
            	// A new listener is made on every bind so the captured task matches this row even
            	// when the view is recycled.
            	holder.buttonView.setOnClickListener(new EvaluateOrderClickListener(this, task));
            }
        }
        else if (task.isPayPending())
        {
        	// 这里显示继续支付按钮
            holder.buttonView.setVisibility(View.VISIBLE);
            holder.buttonView.setText("继续支付");
            holder.buttonView.setEnabled(true);
            // The pay listener replaces any evaluate listener left on the recycled view.
            holder.buttonView.setOnClickListener(new PayClickListener(this, task));
        }
        else
        {
            // Text and listener from an earlier binding stay on the hidden button, but they are
            // not reachable while it is gone.
            holder.buttonView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
