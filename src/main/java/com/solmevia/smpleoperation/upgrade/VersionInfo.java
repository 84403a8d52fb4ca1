/*
 * Serializable holder of update data, passed between screens as an Intent extra and cached in
 * AppContext. Only latestVersion and downloadUrl can be set through the constructor; checkUpdate
 * fills in installedVersion later.
 */
package com.solmevia.smpleoperation.upgrade;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    /**
     * 安装的版本号
     */
    private String installedVersion;
    /**
     * 最新的版本号
     */
    public String latestVersion;
    /**
     * 升级的URL
     */
    public String downloadUrl;
    /**
     * 描述
     */
    private String description;

    public VersionInfo() {
    }

    public VersionInfo(String latestVersion, String downloadUrl) {
        this.latestVersion = latestVersion;
        this.downloadUrl = downloadUrl;
    }

    public String getInstalledVersion() {
        return installedVersion;
    }

    public void setInstalledVersion(String installedVersion) {
        this.installedVersion = installedVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
