/*
 * Wheel adapter whose items are the given array's elements, shown as text.
 */
package com.fentero.datepicker.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter extends AbstractWheelTextAdapter {
	
    private Object[] items;
    
    public ArrayWheelAdapter(Context context, Object[] items) {
    	super(context);
    	
        this.items = items;
    }
    
    @Override
    public int getItemsCount() {
        return items.length;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes yield null. CharSequence elements are returned unchanged, and any
        // other element is converted with its toString().
        if (index >= 0 && index < items.length) {
            Object item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }
}
