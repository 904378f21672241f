/*
 * Wheel adapter for the consecutive integers minValue through maxValue. Each index maps to
 * minValue + index and is formatted either with an optional format pattern or as plain decimal. A
 * label suffix, when set, is added only to the text placed in item views.
 */
package com.fentero.datepicker.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	
    
    private int minValue;
    private int maxValue;
    
    private String format;
    private String labelSuffix;
    
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
    	super(context);
    	
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    @Override
    public int getItemsCount() {
        // The range is inclusive. For example, 1 to 12 gives 12 items, and a maxValue below
        // minValue gives zero or a negative count.
        return maxValue - minValue + 1;
    }
    
    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                // A view is inflated only when none is offered for reuse, so recycled views keep
                // their layout and only their text changes.
                convertView = createItemView(itemResourceId, parent);
            }
            TextView textView = findTextView(convertView, itemTextResourceId);
            if (textView != null) {
                CharSequence text = getItemText(index);
                text = text == null ? "" : text;
                // The suffix is applied here only, so getItemText returns the number without it.
                text = labelSuffix == null ? text : text + labelSuffix;
                textView.setText(text);

                // Extra text styling is applied only when no custom item layout id is set.
                if (itemResourceId == -1) {
                    configureTextView(textView);
                }
            }
            return convertView;
        }
        return null;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // For example, with minValue 1, index 0 and format "%02d", the text is "01". Without a
            // format it is "1".
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }
    
        public  void setLabelSuffix(String labelSuffix) {
         this.labelSuffix = labelSuffix;
    }
       
}
