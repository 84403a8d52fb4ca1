/*
 * Checks whether a newer app version is available, asks the user through a dialog or a
 * notification, and downloads the package. checkUpdate compares the installed versionName with the
 * VersionInfo cached in AppContext. When the cached version is newer, it records the installed
 * version in that object and shows a dialog whose buttons lead either to DownloadView or to a
 * notification. downloadFile does the transfer into the app's private files and reports progress
 * through ProgressCallback, which can also cancel it.
 */
package com.solmevia.smpleoperation.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.DialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class UpgradeManager {
    private static final String TAG = UpgradeManager.class.getSimpleName();
     /**
     * 没有更新提示
     */
    private static void showLatestVersionDialog(final Activity activity) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle("升级提醒");
        builder.setMessage("您的版本已是最新版本！");
        builder.setPositiveButton("确定",new DismissClickListener());
        Dialog dialog = builder.create();
        dialog.show();
    }
    private static void showUpdateDialog(final Activity activity,final VersionInfo versionInfo) {
        String message="发现新版本:V"+versionInfo.getLatestVersion()+"，确定更新？\n";
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle("升级提醒");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new ConfirmUpdateListener(activity,versionInfo));
        builder.setNegativeButton("取消", new LaterUpdateListener(activity,versionInfo));
        Dialog dialog = builder.create();
        // Not cancelable, so back presses and outside touches do nothing; the user must pick one
        // of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * @return 发现新版本并弹出更新提示时返回 false，其余情况返回 true
     */
    public static boolean checkUpdate(Activity activity, boolean showTip) {
        try {
            // NameNotFoundException is thrown only if this package cannot be found; the method
            // then logs it and returns true without any dialog.
            String installedVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            VersionInfo versionInfo = AppContext.getInstance().getUpdateInfo();
            Log.i("alex====versionInfo======",""+versionInfo);
            // Missing data on either side counts as up to date, as does an equal or older latest
            // version. For example, installed 1.10 against latest 1.9 compares positive.
            if (versionInfo == null || installedVersion == null || versionInfo.getLatestVersion() == null || compareVersions(installedVersion,
                    versionInfo.getLatestVersion()) >= 0) {
                if (showTip) {
                    showLatestVersionDialog(activity);
                }
                return true;
            }
            versionInfo.setInstalledVersion(installedVersion);
            AppContext.getInstance().setUpdateInfo(versionInfo);
            showUpdateDialog(activity, versionInfo);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 按点分段比较版本名，数字段按数值比较，如 1.10 新于 1.9；缺少的段按 0 计
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing segments count as "0", so 1.0 and 1.0.0 are equal.
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            // Numeric segments go through BigInteger, so long digit runs cannot overflow and 10
            // beats 9. If either segment has a non-digit, they compare as strings, so "2b" against
            // "10" is positive because '2' follows '1'.
            int c = p.matches("\\d+") && q.matches("\\d+") ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            if (c != 0) {
                // The first differing segment decides, and a positive result means a is newer.
                return c;
            }
        }
        return 0;
    }
    /**
     * Posts a custom-layout "new version" notification; tapping it opens DownloadView with the
     * version data.
     */
    static void showUpdateNotification(Activity activity, VersionInfo versionInfo){
        NotificationManager notificationManager= (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification=newNotification(activity);
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = "点击可下载最新版本升级";
        notification.when = System.currentTimeMillis();
        RemoteViews remoteViews = new RemoteViews(activity.getPackageName(), R.layout.customer_notitfication_layout);
        remoteViews.setTextViewText(R.id.text, "点击可下载最新版本升级");
        remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_launcher);
        remoteViews.setTextViewText(R.id.title, "发现有新版本");
        notification.contentView = remoteViews;
        Intent intent = new Intent(activity, DownloadView.class);
        intent.putExtra("versionInfo",versionInfo);
        // FLAG_UPDATE_CURRENT makes an existing matching pending intent take this versionInfo
        // extra, and FLAG_IMMUTABLE keeps the receiving side from changing it.
        notification.contentIntent = PendingIntent.getActivity(activity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The id is fixed at 1, so posting again replaces the earlier notification instead of
        // adding another.
        notificationManager.notify(1, notification);
    }

    /**
     * Android 8 and later show a notification only on a channel.
     */
    static Notification newNotification(Context context) {
        // Below API 26 a plain Notification needs no channel.
        if (Build.VERSION.SDK_INT < 26) {
            return new Notification();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists adds no second one, so this can run for every
        // notification.
        notificationManager.createNotificationChannel(new NotificationChannel("upgrade", "版本升级", NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, "upgrade").build();
    }

    /**
     * 下载文件
     *
     * @param fileUrl  文件地址
     * @param saveFile 文件
     * @return 是否下载成功
     */
    public static boolean downloadFile(Context context, String fileUrl, File saveFile,
                                       ProgressCallback listener) {
        Log.i("alex=====downloadFile======",fileUrl);
        // An empty URL or a null file fails at once, with no network access.
        if (TextUtils.isEmpty(fileUrl) || saveFile == null) {
            return false;
        }

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        boolean downloadSucceeded = false;

        try {
            URL url = new URL(fileUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            inputStream = conn.getInputStream();

            // A length of -1 (unknown) or 0 counts as failure, because the percentage divides by
            // it and the completeness check compares with it.
            int filesize = conn.getContentLength();
            if (filesize <= 0 || inputStream == null) {
                return false;
            }

            // Only saveFile's name is used. The data goes to the app's private files directory,
            // replacing any file of that name.
            fileOutputStream = context.openFileOutput(saveFile.getName(), Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int len;

            int totalSize = 0;
            int percent = 0;
            int count = 0;
            boolean cancelled = false;

            while (!cancelled && ((len = inputStream.read(buffer)) != -1)) {
                fileOutputStream.write(buffer, 0, len);
                totalSize += len;
                // The long cast keeps totalSize*100 from overflowing int for files over about 21
                // MB; for example, 512000 of 2048000 bytes gives 25.
                percent = (int) ((long) totalSize * 100 / filesize);
                count++;

                // Reports on every 20th read (about 20 KB with full 1024-byte reads) and on
                // reaching 100 percent. Only these reports can cancel the loop.
                if ((count % 20 == 0) || (percent == 100)) {
                    if (listener != null) {
                        cancelled = listener.onProgress(percent, totalSize, filesize);
                    }
                }
            }

            // Success requires exactly the announced number of bytes; a short transfer returns
            // false.
            downloadSucceeded = (totalSize == filesize);
            if(downloadSucceeded){
                if(listener!=null){
                    // A listener can therefore hear 100 twice, once in the loop and once here, and
                    // its answer here is ignored.
                    listener.onProgress(100,totalSize,filesize);
                }
            }

            if (cancelled) {
                saveFile.delete();
            }

        } catch (MalformedURLException e) {
            // Errors are only logged; downloadSucceeded stays false, so the caller sees failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed however the try block ended, including the early return on a
            // bad length.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {

            }
        }

        return downloadSucceeded;
    }

}
