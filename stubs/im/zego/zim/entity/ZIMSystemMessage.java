// Stand-in for the ZIM SDK system (local tip) message.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMSystemMessage extends ZIMMessage {

    public String message = "";

    public ZIMSystemMessage() {
        type = ZIMMessageType.SYSTEM;
    }
}
