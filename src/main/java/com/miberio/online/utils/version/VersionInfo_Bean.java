/*
 * Holds the newest version's details as strings: version code, version name, release notes, the
 * forced-update flag and the download url. Only content and url have setters.
 */
package com.miberio.online.utils.version;

/**
 * The newest app version; isUpdate tells whether it is forced.
 */
public class VersionInfo_Bean {
    private String versionCode;
    private String versionName;
    private String content;
    private String isUpdate;
    private String url;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
