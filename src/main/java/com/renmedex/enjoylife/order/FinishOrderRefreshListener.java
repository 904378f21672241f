/*
 * Loads the next page of FinishOrderFragment when the list asks for a pull-up or scroll load.
 * Pull-down does nothing.
 */
package com.renmedex.enjoylife.order;

import com.ssx.five.view.OnPullListener;
import com.ssx.five.view.PullToRefreshBase;

/**
 * 订单列表上拉加载监听器
 */
class FinishOrderRefreshListener implements OnPullListener
{
    
    final FinishOrderFragment fragment;

    FinishOrderRefreshListener(FinishOrderFragment fragment)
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
