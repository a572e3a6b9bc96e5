// Stand-in for the ZIM SDK text message.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMTextMessage extends ZIMMessage {

    public String message = "";

    public ZIMTextMessage() {
        type = ZIMMessageType.TEXT;
    }
}
