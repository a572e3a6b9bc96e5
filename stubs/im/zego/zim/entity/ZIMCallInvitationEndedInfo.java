// Stand-in for the ZIM SDK call end event.
package im.zego.zim.entity;

public class ZIMCallInvitationEndedInfo {

    public String caller;
    public String operatedUserID;
    public String extendedData;
    public long endTime;
}
