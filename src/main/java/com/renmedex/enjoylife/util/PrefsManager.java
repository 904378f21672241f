/*
 * Wraps one private SharedPreferences file, "ssxFive", in a lazily created process-wide singleton
 * that getInstance builds once with double-checked locking on the volatile field. The context from
 * the first call is kept, and later contexts are ignored. All writes share one Editor and are
 * committed synchronously in each putValue.
 */
package com.renmedex.enjoylife.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

	private static volatile PrefsManager instance = null;

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Context context;

	private PrefsManager() {
	}

	private PrefsManager(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("ssxFive", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static PrefsManager getInstance(Context context) {
		if (instance == null) {
			synchronized (PrefsManager.class) {
				if (instance == null)
					instance = new PrefsManager(context);
			}
		}
		return instance;
	}

	public String getString(String key) {
		// Absent keys give null here, while getInt and getLong give 0, so a stored 0 cannot be
		// told from a missing key.
		return prefs.getString(key, null);
	}

	/**
	 * Dispatches on the runtime type. Other types, such as Double or null, match no branch, yet
	 * commit still runs with nothing staged.
	 */
	public void putValue(String key, Object value) {
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		}else if(value instanceof Float){
			editor.putFloat(key, (Float)value);
		}else if(value instanceof Long){
			editor.putLong(key, (Long)value);
		}
		editor.commit();
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}
	
	public long getLong(String key){
		return prefs.getLong(key, 0);
	}
}
