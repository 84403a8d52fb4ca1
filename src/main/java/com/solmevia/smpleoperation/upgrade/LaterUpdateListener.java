/*
 * Negative button of the update dialog. Instead of downloading now, it closes the dialog and posts
 * a notification whose tap opens the download screen later.
 */
package com.solmevia.smpleoperation.upgrade;

import android.app.Activity;
import android.content.DialogInterface;

class LaterUpdateListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final VersionInfo versionInfo;

    LaterUpdateListener(Activity activity, VersionInfo versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        UpgradeManager.showUpdateNotification(activity,versionInfo);
    }
}
