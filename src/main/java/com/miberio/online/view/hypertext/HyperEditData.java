/*
 * Plain holder for one editor block. HyperTextEditor fills only the string field that matches type
 * and leaves the other two null, so readers must check type before picking a field.
 */
package com.miberio.online.view.hypertext;

/**
 * One block of the note editor: type 1 is text (inputStr), 2 an image (imagePath) and 3 a video
 * (videoPath).
 */
public class HyperEditData {

    /**
     * HyperTextEditor compares against these values; any type other than text or image is treated
     * there as a video and stored in or read from videoPath.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * Zero until setType is called, which matches none of the three constants.
     */
    private int type;
    private String inputStr;
    private String imagePath;
    private String videoPath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
