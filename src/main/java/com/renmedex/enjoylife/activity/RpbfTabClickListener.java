/*
 * Switches RpbfActivity between its doing and done tabs. A branch runs only when the other tab is
 * current. It swaps the highlight colours, flips reverseOrder, resets paging and reloads. Clicking
 * the tab that is already active does nothing, so no duplicate load starts.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;

import com.renmedex.enjoylife.R;

class RpbfTabClickListener implements View.OnClickListener {
    final RpbfActivity activity;
    RpbfTabClickListener(RpbfActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.activity_rpbf_doing){
            // reverseOrder being true means the done tab is showing.
            if (activity.reverseOrder) {
                activity.doingText.setTextColor(activity.getResources().getColor(R.color.statusbar_color));
                activity.doingText.setBackgroundColor(activity.getResources().getColor(R.color.commen_orange));
                activity.doneText.setTextColor(activity.getResources().getColor(R.color.activity_rpbf_grey_font));
                activity.doneText.setBackgroundColor(activity.getResources().getColor(R.color.activity_rpbf_grey_bg));
                activity.reverseOrder = false;
                // With firstLoad reset and offset at 0, loading starts again from the first page.
                // Old rows are cleared and the adapter is notified at once, so items from the
                // other tab never stay on screen.
                activity.firstLoad = true;
                activity.offset = 0;
                activity.dataList.removeAll(activity.dataList);
                activity.adapter.notifyDataSetChanged();
                // The refreshing indicator appears with zero delay, and then delayStart is called,
                // which is the same call that pull-up uses.
                activity.refreshListView.doPullRefreshing(true, 0L);
                activity.delayStart();
            }
        }else if(id == R.id.activity_rpbf_done){
            if(!activity.reverseOrder){
                activity.doingText.setTextColor(activity.getResources().getColor(R.color.activity_rpbf_grey_font));
                activity.doingText.setBackgroundColor(activity.getResources().getColor(R.color.activity_rpbf_grey_bg));
                activity.doneText.setTextColor(activity.getResources().getColor(R.color.statusbar_color));
                activity.doneText.setBackgroundColor(activity.getResources().getColor(R.color.commen_orange));
                activity.reverseOrder = true;
                activity.firstLoad = true;
                activity.offset = 0;
                activity.dataList.removeAll(activity.dataList);
                activity.adapter.notifyDataSetChanged();
                activity.refreshListView.doPullRefreshing(true, 0L);
                activity.delayStart();
            }
        }
    }
}
