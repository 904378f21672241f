/*
 * Dialog button handler that saves the offered version under version in preferences and closes the
 * dialog; VersionCheckHandler then stops offering that same version.
 */
package com.renmedex.enjoylife.activity;

import android.content.DialogInterface;

import com.renmedex.enjoylife.util.PrefsManager;

class VersionSaveListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    VersionSaveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsManager.getInstance(this.activity.getActivity()).putValue("version", this.activity.newVersion);
        dialog.dismiss();
    }
}
