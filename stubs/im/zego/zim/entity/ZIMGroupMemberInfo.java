// Stand-in for the ZIM SDK group member: the user plus the member's role (1 owner, 3 member) and group nickname.
package im.zego.zim.entity;

public class ZIMGroupMemberInfo extends ZIMUserInfo {
    public String memberNickname = "";
    public int memberRole = 3;
    public String memberAvatarUrl = "";
}
