package com.solmevia.smpleoperation.upgrade;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

/**
 * Downloads the new version into the app's files folder; the screen shows the progress, the
 * listener puts it in the notification, and cancelled stops the download at the next report.
 */
class DownloadTask extends AsyncTask<Void, Integer, Boolean> {

    interface UpdateListener {
        void updateProgress(int percent);
    }

    volatile boolean cancelled;
    UpdateListener listener;
    private final DownloadView downloadView;
    private final Context context;
    private final String url;
    final File saveFile;

    DownloadTask(DownloadView downloadView, String url, File saveFile) {
        this.downloadView = downloadView;
        this.context = downloadView.getApplicationContext();
        this.url = url;
        this.saveFile = saveFile;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return UpgradeManager.downloadFile(context, url, saveFile, new DownloadProgressListener(this));
    }

    /** AsyncTask's own publishProgress is protected, so DownloadProgressListener reports here. */
    void publishProgress(int percent, int downloadSize, int fileSize) {
        super.publishProgress(percent, downloadSize, fileSize);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        downloadView.showProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (cancelled) {
            return;
        }
        if (!succeeded) {
            // A negative percent is the handler's failure message.
            listener.updateProgress(-1);
        }
        // Left with the back key, the screen can no longer show a dialog.
        if (downloadView.isFinishing()) {
            return;
        }
        if (succeeded) {
            downloadView.offerInstall(saveFile);
        } else {
            downloadView.showProgress(-1);
        }
    }
}
