package com.miberio.online.jshare;

/**
 * One entry of the share board: label and icon resource names, and the JShare platform name.
 */
public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
}
