// Stand-in for the ZIM SDK group details.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

public class ZIMGroupFullInfo {

    public ZIMGroupInfo baseInfo = new ZIMGroupInfo();
    public String groupNotice = "";
    public ZIMGroupMessageNotificationStatus notificationStatus = ZIMGroupMessageNotificationStatus.NOTIFY;
}
