// Stand-in for the ZIM SDK cancelled invitation.
package im.zego.zim.entity;

public class ZIMCallInvitationCancelledInfo {

    public String inviter;
    public String extendedData;
}
