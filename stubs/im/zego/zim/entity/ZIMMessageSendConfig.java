// Stand-in for the ZIM SDK send options.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;

public class ZIMMessageSendConfig {

    public boolean hasReceipt;
    public ZIMMessagePriority priority = ZIMMessagePriority.LOW;
    public ZIMPushConfig pushConfig;
}
