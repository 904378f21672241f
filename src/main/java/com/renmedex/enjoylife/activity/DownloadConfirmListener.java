/*
 * Dialog button handler that closes the dialog first and then asks MainActivity to show its
 * download dialog; which button was pressed is not checked.
 */
package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DownloadConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.showDownloadDialog();
    }
}
