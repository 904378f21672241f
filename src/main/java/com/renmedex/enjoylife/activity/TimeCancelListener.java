/*
 * Closes the short-notice dialog only, leaving taskTime as it was; the picker popup was already
 * dismissed before the dialog appeared.
 */
package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

class TimeCancelListener implements android.content.DialogInterface.OnClickListener {

    private final RewardDoTimeClickListener parent;

    TimeCancelListener(RewardDoTimeClickListener timeClickListener) {
        parent = timeClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
