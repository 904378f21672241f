/*
 * Base wheel adapter that keeps a lazily created list of data-set observers and supplies no
 * empty-item view.
 */
package com.fentero.datepicker.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractWheelAdapter implements WheelAdapter {
	
	/**
	 * Stays null until the first registration. Duplicates are kept, since a plain list is used.
	 */
	private List<DataSetObserver> datasetObservers;

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (datasetObservers == null) {
			datasetObservers = new LinkedList<DataSetObserver>();
		}
		datasetObservers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Unregistering before any registration is a no-op rather than an error.
		if (datasetObservers != null) {
			datasetObservers.remove(observer);
		}
	}
}
