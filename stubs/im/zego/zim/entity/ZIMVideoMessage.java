// Stand-in for the ZIM SDK video message.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMVideoMessage extends ZIMMediaMessage {

    private long videoDuration;
    private String videoFirstFrameDownloadUrl = "";

    public ZIMVideoMessage(String fileLocalPath, long videoDuration) {
        super(fileLocalPath);
        type = ZIMMessageType.VIDEO;
        this.videoDuration = videoDuration;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoFirstFrameDownloadUrl() {
        return videoFirstFrameDownloadUrl;
    }

    public void setVideoFirstFrameDownloadUrl(String videoFirstFrameDownloadUrl) {
        this.videoFirstFrameDownloadUrl = videoFirstFrameDownloadUrl;
    }
}
