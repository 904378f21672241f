/*
 * Negative answer to the one-hour prompt: closes the dialog and leaves taskTime and the picker
 * unchanged.
 */
package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final TimeConfirmClickListener parent;

    CancelDialogListener(TimeConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
