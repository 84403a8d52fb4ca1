/*
 * Callback through which downloadFile reports progress and can be told to stop.
 */
package com.solmevia.smpleoperation.upgrade;

public interface ProgressCallback {
    /**
     * @return true 表示取消下载
     */
    boolean onProgress(int percent, int downloadSize, int fileSize);
}
