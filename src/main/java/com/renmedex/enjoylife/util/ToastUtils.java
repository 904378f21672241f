package com.renmedex.enjoylife.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static boolean enabled = true;

    public static void showToast(Context context, CharSequence msg) {
        if (enabled && context != null) {
            // Nothing is shown while enabled is false, nor for a screen already left (its fragments
            // give no context).
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
