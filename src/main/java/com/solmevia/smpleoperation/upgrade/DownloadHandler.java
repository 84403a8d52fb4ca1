/*
 * Turns download progress messages into updates of DownloadView's notification, reading the
 * percentage from arg1. A negative value means failure, a value below 100 means progress, and
 * exactly 100 means done.
 */
package com.solmevia.smpleoperation.upgrade;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.R;

class DownloadHandler extends Handler {

    final DownloadView downloadView;

    DownloadHandler(DownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the task is gone or cancelled are dropped, so a cancelled
        // download's notification does not reappear.
        if (downloadView.task == null || downloadView.task.cancelled) {
            return;
        }

        if (msg.arg1 < 0) {
            // On failure the notification carries DownloadView's pending intent, so tapping it can
            // start the download again.
            downloadView.notification.setLatestEventInfo(downloadView, downloadView.getString(R.string.app_name), "下载失败,点击可重新下载", downloadView.pendingIntent);
            downloadView.notificationManager.notify(R.drawable.ic_launcher, downloadView.notification);
            return;
        }
        if (msg.arg1 < 100) {
            downloadView.remoteViews.setProgressBar(R.id.pb, 100, msg.arg1, false);
            downloadView.remoteViews.setTextViewText(R.id.tv, "下载" + msg.arg1 + "%");
            downloadView.notificationManager.notify(R.drawable.ic_launcher, downloadView.notification);
            return;
        }
        // Values above 100 match no branch and change nothing.
        if (msg.arg1 == 100) {
            downloadView.remoteViews.setTextViewText(R.id.tv, "下载完成");
            downloadView.notificationManager.cancel(R.drawable.ic_launcher);
            return;
        }
    }
}
