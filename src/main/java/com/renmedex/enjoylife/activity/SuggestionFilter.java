/*
 * Filter for SuggestionAdapter that ignores the typed constraint and passes back the activity's
 * whole current suggestionKeys list.
 */
package com.renmedex.enjoylife.activity;

import android.widget.Filter;

import java.util.List;

class SuggestionFilter extends Filter {

    final SuggestionAdapter adapter;

    SuggestionFilter(SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.activity.suggestionKeys;
        filterResults.count = adapter.activity.suggestionKeys.size();

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // A non-empty result reassigns the same list and refreshes the rows. An empty one marks
        // the adapter's data invalid.
        if (results.count > 0) {
            adapter.activity.suggestionKeys = (List<String>) results.values;
            adapter.notifyDataSetChanged();
        } else
            adapter.notifyDataSetInvalidated();
    }

}
