/*
 * A process-wide singleton over the private SharedPreferences file "ssxFive". The first
 * getInstance call builds it from the given context, and later calls return that same instance
 * whatever context they pass. The getters return null for unset keys. putValue writes by runtime
 * type and commits synchronously.
 */
package com.renmedex.enjoylife.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static AppPreferences instance;

    private AppPreferences() {
    }

    private AppPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("ssxFive", Context.MODE_PRIVATE);
        // A single editor is kept for the object's lifetime and reused by every putValue call.
        editor = prefs.edit();
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public String getGoldDikouRate() {
        return prefs.getString("GOLD_DIKOU_RATE", null);
    }

    public String getQuickSendFee() {
        return prefs.getString("QUICK_SEND_FEE", null);
    }

    public String getOneKilometerFee() {
        return prefs.getString("ONE_KILOMETER_FEE", null);
    }

    public String getLowMinCashFeeTips() {
        return prefs.getString("LOW_MIN_CASH_FEE_TIPS", null);
    }

    /**
     * Only Boolean, String, Integer, Float and Long values are stored. Any other value, including
     * null, writes nothing, but the log and the commit still run.
     */
    public void putValue(String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        Logger.log("SystemVar", "key:  " + key + "value:  " + value);
        // commit writes to disk synchronously. Its boolean result is ignored here.
        editor.commit();
    }

}
