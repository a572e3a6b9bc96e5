// Stand-in for the ZIM SDK call invitation options.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

public class ZIMCallInviteConfig {

    public int timeout = 60;
    public ZIMCallInvitationMode mode = ZIMCallInvitationMode.ADVANCED;
    public String extendedData = "";
    public ZIMPushConfig pushConfig;
}
