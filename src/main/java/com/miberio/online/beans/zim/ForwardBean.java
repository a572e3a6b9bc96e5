/*
 * Describes one message queued for forwarding: its kind code, the text, a local file path, a
 * download path, a first-frame reference and a custom subtype. It is Serializable, so it can be
 * handed between screens in an Intent. Which fields carry data depends on the kind, and customType
 * is read alongside kind 5.
 */
package com.miberio.online.beans.zim;

import java.io.Serializable;

/**
 * One message to forward; type 1 text, 2 image, 3 video, 4 audio, 5 custom (customType its subtype).
 */
public class ForwardBean implements Serializable {
    private int type;
    private String message;
    private String localPath;
    private String downloadPath;
    private String firstFrame;
    private int customType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }
}
