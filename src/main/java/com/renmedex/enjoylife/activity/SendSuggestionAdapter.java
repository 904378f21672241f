/*
 * Adapter for the address dropdown. It reads activity.suggestions on every call, so the list shows
 * whatever that list holds when the view refreshes. Item ids are positions, and filtering goes to
 * a new SendSuggestionFilter each time.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

/**
 * 下拉列表的Adapter
 */
class SendSuggestionAdapter extends BaseAdapter implements Filterable {
	final RewardSendActivity activity;
	
	SendSuggestionAdapter(RewardSendActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.suggestions.size();
	}

	@Override
	public Filter getFilter() {
		return new SendSuggestionFilter(this);
	}

	@Override
	public Object getItem(int position) {
		return activity.suggestions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row is a fresh single-line dropdown TextView, and each entry is cast to
		// CharSequence, so suggestions must hold text values.
		TextView textView = (TextView) activity.layoutInflater.inflate(
				android.R.layout.simple_dropdown_item_1line, null);
		textView.setText((CharSequence) activity.suggestions.get(position));
		return textView;
	}

}
