package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

class TimeConfirmListener implements android.content.DialogInterface.OnClickListener {

    private final RewardDoTimeClickListener parent;

    TimeConfirmListener(RewardDoTimeClickListener timeClickListener) {
        parent = timeClickListener;
    }

    /**
     * Closes the notice and re-runs the activity's showTimePicker; taskTime is not changed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.showTimePicker();
    }

}
