// Stand-in for the ZIM SDK group list entry.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

public class ZIMGroup {

    public ZIMGroupInfo baseInfo = new ZIMGroupInfo();
    public ZIMGroupMessageNotificationStatus notificationStatus = ZIMGroupMessageNotificationStatus.NOTIFY;
}
