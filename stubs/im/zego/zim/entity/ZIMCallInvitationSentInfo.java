// Stand-in for the ZIM SDK invitation result.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallInvitationSentInfo {

    public int timeout;
    public ArrayList<ZIMCallUserInfo> errorInvitees = new ArrayList<>();
}
