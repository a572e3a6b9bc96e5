// Stand-in for the ZIM SDK image message.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMImageMessage extends ZIMMediaMessage {

    public ZIMImageMessage(String fileLocalPath) {
        super(fileLocalPath);
        type = ZIMMessageType.IMAGE;
    }
}
