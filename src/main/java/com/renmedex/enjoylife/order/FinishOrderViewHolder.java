/*
 * Holds the nine views that FinishOrderAdapter looks up once for each inflated item_xs_order row.
 * It is stored as the row's tag so recycled rows can reuse the views.
 */
package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.TextView;

/**
 * 订单列表项目 ViewHolder
 */
class FinishOrderViewHolder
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
    final FinishOrderAdapter adapter;

    FinishOrderViewHolder(FinishOrderAdapter adapter)
    {
        this.adapter = adapter;
    }
}
