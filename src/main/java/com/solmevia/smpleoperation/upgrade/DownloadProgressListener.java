/*
 * Bridges downloadFile's progress reports to a DownloadTask: it forwards each report and answers
 * with the task's cancel flag.
 */
package com.solmevia.smpleoperation.upgrade;

class DownloadProgressListener implements ProgressCallback{

    final DownloadTask task;

    DownloadProgressListener(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public boolean onProgress(int percent, int downloadSize, int fileSize) {
        task.publishProgress(percent, downloadSize, fileSize);
        task.listener.updateProgress(percent);
        // Returning true makes downloadFile leave its read loop and delete saveFile.
        return task.cancelled;
    }
}
