/*
 * Supplies text rows for a wheel: subclasses give the count and each item's text, and getItemView
 * puts that text into a new or reused view. An itemResourceId of -1 builds a bare TextView styled
 * by configureTextView; any other value is inflated as a layout, where an itemTextResourceId of 0
 * means the root itself is the TextView.
 */
package com.fentero.datepicker.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Wheel adapter whose items are texts; itemResourceId -1 = a plain TextView made here. */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

	protected Context context;
	protected int itemResourceId = -1, itemTextResourceId;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		// Out-of-range indexes give null, which WheelView skips when drawing.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = createItemView(itemResourceId, parent);
		}
		TextView textView = findTextView(convertView, itemTextResourceId);
		CharSequence text = getItemText(index);
		textView.setText(text == null ? "" : text);
		if (itemResourceId == -1) {
			configureTextView(textView);
		}
		return convertView;
	}

	protected View createItemView(int resource, ViewGroup parent) {
		// Inflated with attachToRoot false, so the caller places the row.
		return resource == -1 ? new TextView(context) : LayoutInflater.from(context).inflate(resource, parent, false);
	}

	protected TextView findTextView(View view, int textResource) {
		return (TextView) (textResource == 0 ? view : view.findViewById(textResource));
	}

	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF333333);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(18);
		view.setLines(1);
	}
}
