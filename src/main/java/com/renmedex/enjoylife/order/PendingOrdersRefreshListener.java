/*
 * Requests the next page of PendingOrdersFragment when the list asks for a pull-up or scroll load.
 * Pull-down is left empty because pull refresh is disabled.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

/**
 * 订单列表上拉加载监听器
 */
class PendingOrdersRefreshListener implements OnPullListener
{

    final PendingOrdersFragment fragment;

    PendingOrdersRefreshListener(PendingOrdersFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        fragment.requestOrders();
    }
}
