/*
 * Handles the cancel button on the download screen. It closes the screen, flags the running
 * download as cancelled and removes the progress notification.
 */
package com.solmevia.smpleoperation.upgrade;

import android.view.View;

import com.solmevia.smpleoperation.R;

class CancelClickListener implements View.OnClickListener {

    final DownloadView downloadView;

    CancelClickListener(DownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                downloadView.finish();
                if(downloadView.task!=null){
                    // DownloadProgressListener hands this flag back to downloadFile, which stops
                    // reading at its next progress report. DownloadHandler also drops later
                    // messages once it is set.
                    downloadView.task.cancelled=true;
                }
                downloadView.notificationManager.cancel(R.drawable.ic_launcher);
                break;

            default:
                break;
        }
    }
}
