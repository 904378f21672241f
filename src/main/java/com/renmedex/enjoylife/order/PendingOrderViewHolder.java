/*
 * Holds the nine views that PendingOrdersAdapter looks up once for each inflated item_xs_order
 * row. It is kept as the row's tag so recycled rows skip findViewById.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.TextView;

/**
 * 订单列表项目 ViewHolder
 */
class PendingOrderViewHolder
{
    TextView typeView;
    TextView numberView;
    TextView statusView;
    TextView taskView;
    TextView addressView;
    TextView priceView;
    TextView invalidTimeView;
    Button buttonView;
    TextView distanceView;
    final PendingOrdersAdapter adapter;

    PendingOrderViewHolder(PendingOrdersAdapter adapter)
    {
        this.adapter = adapter;
    }
}
