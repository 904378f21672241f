package com.renmedex.enjoylife.tools;

import android.content.DialogInterface;

/**
 * The callback interface used to indicate the user is done filling in the date.
 */
public interface WheelDateSetListener {

	/**
	 * @param dialog
	 *            The dialog associated with this listener.
	 * @param year
	 *            The year that was set.
	 * @param monthOfYear
	 *            The month that was set.
	 * @param dayOfMonth
	 *            The day of the month that was set.
	 */
	void onDateSet(DialogInterface dialog, int year, int monthOfYear, int dayOfMonth);

}
