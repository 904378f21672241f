/*
 * Sizes ListView and GridView layouts to hold all adapter rows. Each item view is built with
 * getView, measured unconstrained, and the heights are summed. setListViewHeight and
 * getListiewHeight compute the same total; the first writes it to the layout params and the second
 * returns it.
 */
package com.renmedex.enjoylife.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class SetHeightTool {

	private static final String TAG = "SetHeightTool";
	private static final String SET_LISTVIEW_HEIGHT = "setListViewHeight";
	private static final String SET_GRIVIEW_HEIGHT = "setGriViewHeight";

	public static void setListViewHeight(ListView mListView) {
		ShowMsgTool.log(TAG, SET_LISTVIEW_HEIGHT);

		ListAdapter mListAdater = mListView.getAdapter();
		int listViewHeight = 0;
		int listViewItemCount = mListAdater.getCount();
		for (int i = 0; i < listViewItemCount; i++) {
			View listViewItem = mListAdater.getView(i, null, mListView);

			// A measure spec of 0 means UNSPECIFIED mode, so each row reports its natural height
			// whatever the list's width.
			listViewItem.measure(0, 0);
			listViewHeight += listViewItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = mListView.getLayoutParams();

		// n rows have n - 1 dividers, so 3 rows of 50 with 2px dividers give 154, and no rows
		// give 0.
		params.height = listViewHeight
				+ mListView.getDividerHeight() * Math.max(mListAdater.getCount() - 1, 0);
		mListView.setLayoutParams(params);
	}

	/**
	 * Estimates the height as the summed item heights divided by colum, plus additionHeight. When
	 * the last row is partial, one more item height is added, taken from the last measured item.
	 * With colum 0 or fewer items than colum, the plain sum is used without additionHeight. For
	 * example, 7 items of 100 with colum 3 give 700/3=233, plus 100, plus additionHeight.
	 */
	public static void setGridViewHeight(GridView mGridView, int colum,
			int additionHeight) {
		ShowMsgTool.log(TAG, SET_GRIVIEW_HEIGHT);

		ListAdapter mListAdapter = mGridView.getAdapter();
		int gvHeight = 0;
		int gvItemHeight = 0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		ViewGroup.LayoutParams params = mGridView.getLayoutParams();
		int gvItemCount = mListAdapter.getCount();
		for (int i = 0; i < gvItemCount; i++) {
			View gvItem = mListAdapter.getView(i, null, mGridView);

			gvItem.measure(0, 0);
			gvHeight += gvItem.getMeasuredHeight();
			gvItemHeight = gvItem.getMeasuredHeight();
			ShowMsgTool.log("sortGV", "gvItem.getMeasuredHeight()="
					+ gvItem.getMeasuredHeight());
		}
		ShowMsgTool.log("sortGV", "gvHeight=" + gvHeight);
		if (colum != 0) {
			ShowMsgTool.log("sortGV", "gvHeight/colum=" + gvHeight / colum);
		}

		if (colum == 0 || gvItemCount < colum) {
			params.height = gvHeight;
		} else {
			if (gvItemCount % colum == 0) {
				params.height = gvHeight / colum + additionHeight;
			} else {
				params.height = gvHeight / colum + gvItemHeight + additionHeight;
			}
		}
		mGridView.setLayoutParams(params);
	}

	/**
	 * Returns the height that setListViewHeight would apply, without changing the layout.
	 */
	public static int getListiewHeight(ListView mListView) {
		ShowMsgTool.log(TAG, SET_GRIVIEW_HEIGHT);

		ListAdapter mListAdapter = mListView.getAdapter();
		int listViewHeight = 0;
		int gridViewItemCount = mListAdapter.getCount();
		for (int i = 0; i < gridViewItemCount; i++) {
			View listViewItem = mListAdapter.getView(i, null, mListView);

			listViewItem.measure(0, 0);
			listViewHeight += listViewItem.getMeasuredHeight();
		}

		return listViewHeight + mListView.getDividerHeight()
				* Math.max(mListAdapter.getCount() - 1, 0);
	}
}
