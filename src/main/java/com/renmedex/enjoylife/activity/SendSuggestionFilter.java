/*
 * Acts as the filter for the send-address dropdown without filtering anything: performFiltering
 * ignores the typed constraint and returns the activity's current suggestions, and publishResults
 * puts that same list back and refreshes the adapter.
 */
package com.renmedex.enjoylife.activity;

import android.widget.Filter;

import java.util.List;

/**
 * 过滤器，返回当前建议列表并刷新下拉选项
 */
class SendSuggestionFilter extends Filter {
	final SendSuggestionAdapter adapter;

	SendSuggestionFilter(SendSuggestionAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// The list object itself is passed, not a copy.
		results.values = adapter.activity.suggestions;
		results.count = adapter.activity.suggestions.size();

		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// An empty result invalidates the adapter, so the dropdown hides instead of showing stale
		// rows.
		if (results.count > 0) {
			adapter.activity.suggestions = (List<String>) results.values;
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}

}
