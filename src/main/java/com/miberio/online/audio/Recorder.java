package com.miberio.online.audio;

/**
 * One recorded clip: its length in seconds and where it is stored.
 */
public class Recorder {

    private float time;
    private String filePath;

    public Recorder(float time, String filePath) {
        this.time = time;
        this.filePath = filePath;
    }

    public float getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }
}
