/*
 * Holds two strings for an uploaded file, a file URL and a first-frame value. Both start null and
 * change only through their setters.
 */
package com.miberio.online.beans;

public class UploadBean {
    private String fileUrl;
    private String theFirstFrame;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getTheFirstFrame() {
        return theFirstFrame;
    }

    public void setTheFirstFrame(String theFirstFrame) {
        this.theFirstFrame = theFirstFrame;
    }
}
