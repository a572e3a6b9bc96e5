// Stand-in for the ZIM SDK incoming invitation.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallInvitationReceivedInfo {

    public String inviter;
    public int timeout;
    public String extendedData;
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
