package com.miberio.online.jshare;

public interface ShareBoardlistener {
    /**
     * @param platform the JShare platform name of the tapped entry.
     */
    void onclick(SnsPlatform snsPlatform, String platform);
}
