/*
 * Lists activity.suggestionKeys as one-line dropdown rows for address autocomplete. It reads the
 * activity's current list on every call, so replacing that list and notifying changes what is
 * shown. Its filter is a SuggestionFilter.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

class SuggestionAdapter extends BaseAdapter implements Filterable {

    final RewardBuyActivity activity;

    SuggestionAdapter(RewardBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.suggestionKeys.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.suggestionKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is a freshly inflated TextView showing the key at that position.
        TextView view = (TextView) activity.inflater.inflate(android.R.layout.simple_dropdown_item_1line, null);
        view.setText((CharSequence) activity.suggestionKeys.get(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new SuggestionFilter(this);
    }
}
