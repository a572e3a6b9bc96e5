// Stand-in for the ZIM SDK custom message: an app-defined payload with an int subtype.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMCustomMessage extends ZIMMessage {

    public String message;
    public int subType;

    public ZIMCustomMessage(String message, int subType) {
        type = ZIMMessageType.CUSTOM;
        this.message = message;
        this.subType = subType;
    }
}
