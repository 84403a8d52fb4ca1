/*
 * Positive button of the update dialog: closes the dialog and opens DownloadView, passing the
 * version data as the Serializable "versionInfo" extra.
 */
package com.solmevia.smpleoperation.upgrade;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ConfirmUpdateListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final VersionInfo versionInfo;

    ConfirmUpdateListener(Activity activity, VersionInfo versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(activity, DownloadView.class);
        // showUpdateNotification uses the same key, so DownloadView gets the data the same way
        // from either path.
        intent.putExtra("versionInfo",versionInfo);
        activity.startActivity(intent);
    }
}
