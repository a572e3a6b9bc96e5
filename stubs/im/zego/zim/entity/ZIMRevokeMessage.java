// Stand-in for the ZIM SDK revoke message: what a revoked message turns into on both sides.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMRevokeMessage extends ZIMMessage {

    private String operatedUserID = "";
    private ZIMMessageType originalMessageType;

    public ZIMRevokeMessage(ZIMMessageType originalMessageType, String operatedUserID) {
        type = ZIMMessageType.REVOKE;
        this.originalMessageType = originalMessageType;
        this.operatedUserID = operatedUserID;
    }

    public String getOperatedUserID() {
        return operatedUserID;
    }

    public ZIMMessageType getOriginalMessageType() {
        return originalMessageType;
    }
}
