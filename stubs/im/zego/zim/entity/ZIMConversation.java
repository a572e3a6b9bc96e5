// Stand-in for the ZIM SDK conversation as the current user sees it.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;

public class ZIMConversation {

    public String conversationID = "";
    public String conversationName = "";
    public String conversationAvatarUrl = "";
    public ZIMConversationType type = ZIMConversationType.PEER;
    public int unreadMessageCount;
    public ZIMMessage lastMessage;
    public boolean isPinned;
    public ZIMConversationNotificationStatus notificationStatus = ZIMConversationNotificationStatus.NOTIFY;
    public long orderKey;

    /** A copy for a caller, with its own copy of the last message. */
    public ZIMConversation copy() {
        ZIMConversation c = new ZIMConversation();
        c.conversationID = conversationID;
        c.conversationName = conversationName;
        c.conversationAvatarUrl = conversationAvatarUrl;
        c.type = type;
        c.unreadMessageCount = unreadMessageCount;
        c.lastMessage = lastMessage == null ? null : lastMessage.copy();
        c.isPinned = isPinned;
        c.notificationStatus = notificationStatus;
        c.orderKey = orderKey;
        return c;
    }
}
