/*
 * Downloads a new version with a DownloadTask and shows the percent in its own progress bar and
 * text. onCreate builds a notification whose custom view is download_notification and then starts
 * the task. The task reports back through showProgress and updateProgress, and on success through
 * offerInstall. The dialog that offerInstall shows passes the file to the package installer in
 * onClick.
 */
package com.solmevia.smpleoperation.upgrade;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.DialogBuilder;

import java.io.File;

/**
 * Download screen of a new version, opened by the update dialog or the update notification with
 * the extra "versionInfo": it downloads the file with progress, in the screen and in a
 * notification, and then offers to install it.
 */
public class DownloadView extends Activity implements DownloadTask.UpdateListener, DialogInterface.OnClickListener {

    DownloadTask task;
    Notification notification;
    NotificationManager notificationManager;
    RemoteViews remoteViews;
    PendingIntent pendingIntent;
    private ProgressBar progressBar;
    private TextView progressText;
    private final Handler handler = new DownloadHandler(this);
    private File apkFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_view);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        progressText = (TextView) findViewById(R.id.tv);
        findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
        VersionInfo versionInfo = (VersionInfo) getIntent().getSerializableExtra("versionInfo");

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.download_notification);
        // Tapping the notification reopens this screen with the same intent. Newer platform
        // versions require one of the mutability flags on a PendingIntent.
        pendingIntent = PendingIntent.getActivity(this, 0, getIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification = UpgradeManager.newNotification(this);
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = "正在下载新版本";
        notification.when = System.currentTimeMillis();
        notification.contentView = remoteViews;
        notification.contentIntent = pendingIntent;

        String url = versionInfo.getDownloadUrl();
        // The file is named after the last path segment of the URL, inside getFilesDir(). For
        // example, ".../app.apk" is saved as files/app.apk. A URL with no '/' uses the whole URL
        // as the name.
        task = new DownloadTask(this, url, new File(getFilesDir(), url.substring(url.lastIndexOf('/') + 1)));
        task.listener = this;
        showProgress(0);
        task.execute();
    }

    @Override
    public void updateProgress(int percent) {
        // The percent is carried as arg1 of a message with what 0, sent to DownloadHandler.
        handler.sendMessage(handler.obtainMessage(0, percent, 0));
    }

    void showProgress(int percent) {
        // A negative percent means the download failed: only the text changes, and the bar keeps
        // its last value.
        if (percent < 0) {
            progressText.setText("下载失败");
            return;
        }
        progressBar.setProgress(percent);
        progressText.setText("下载" + percent + "%");
    }

    void offerInstall(File file) {
        // Kept for onClick, which runs when the dialog's install button is pressed.
        apkFile = file;
        progressText.setText("下载完成");
        new DialogBuilder(this).setTitle("升级提醒").setMessage("新版本已下载完成，是否安装？")
                .setPositiveButton("安装", this).setNegativeButton("取消", new DismissClickListener())
                .create().show();
    }

    /** Install: hands the downloaded file to the package installer. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority getPackageName() + ".fileprovider" must match a FileProvider declared in
        // the manifest, or getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. finish then closes this screen.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
