// Stand-in for the ZIM SDK audio message.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMAudioMessage extends ZIMMediaMessage {

    private long audioDuration;

    public ZIMAudioMessage(String fileLocalPath, long audioDuration) {
        super(fileLocalPath);
        type = ZIMMessageType.AUDIO;
        this.audioDuration = audioDuration;
    }

    public long getAudioDuration() {
        return audioDuration;
    }
}
