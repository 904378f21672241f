package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

/**
 * Positive answer to the "reset?" prompt: closes the dialog and calls showTimePicker.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final TimeConfirmClickListener parent;

    ConfirmDialogListener(TimeConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        parent.activity.showTimePicker();
    }
}
