// Stand-in for the ZIM SDK conversation change event entry.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationEvent;

public class ZIMConversationChangeInfo {

    public ZIMConversationEvent event;
    public ZIMConversation conversation;

    public ZIMConversationChangeInfo(ZIMConversationEvent event, ZIMConversation conversation) {
        this.event = event;
        this.conversation = conversation;
    }
}
