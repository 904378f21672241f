/*
 * Binds the TaskBean rows of FinishOrderFragment.orders into item_xs_order views. Each inflated
 * view keeps a FinishOrderViewHolder in its tag, so recycled views skip the view lookups. Text is
 * filled from string resources, and the row's action button is always hidden.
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
class FinishOrderAdapter extends BaseAdapter
{
    final FinishOrderFragment fragment;

    FinishOrderAdapter(FinishOrderFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so the ListView can be drawn before the fragment has
        // created its list.
        return null == fragment.orders ? 0 : fragment.orders.size();
    }

    @Override
    public Object getItem(int position)
    {
        // There is no bounds check. The index must come from this adapter's own range.
        return fragment.orders.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id equals the position, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final FinishOrderViewHolder holder;
        // Only a freshly inflated view needs the nine findViewById lookups. A recycled view gets
        // its holder back from the tag.
        if (null == convertView)
        {
            holder = new FinishOrderViewHolder(this);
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
            holder = (FinishOrderViewHolder) convertView.getTag();
        }
        // The cast requires every element of orders to be a TaskBean.
        final TaskBean task = (TaskBean) fragment.orders.get(position);
        holder.typeView.setText(task.getType());
        holder.numberView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_num), task.getOrderNum()));
        holder.statusView.setText(task.getStatus());
        holder.taskView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_task), task.getTask()));
        holder.addressView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_address), task.getTaskAddress()));
        holder.priceView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_price), task.getPrice()));
        // The invalid time is parsed with Long.valueOf, which throws on a non-numeric value.
        holder.invalidTimeView.setText(StringUtils.formatDate("yyyy-MM-dd HH:mm",
        		Long.valueOf(task.getInvalidTime())));
        // The distance is turned into a String by concatenation before it fills the format
        // resource.
        holder.distanceView.setText(String.format(fragment.getActivity().getResources()
                .getString(R.string.activity_order_distance), task.getDistance()+""));

        // 不显示状态按钮
        holder.buttonView.setVisibility(View.GONE);
        
        // The button is hidden on every bind, so a recycled view never shows a button left over
        // from another list.
        return convertView;
    }

}
