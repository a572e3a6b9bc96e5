// Stand-in for the ZIM SDK user profile.
package im.zego.zim.entity;

public class ZIMUserFullInfo {

    public ZIMUserInfo baseInfo = new ZIMUserInfo();
    public String userAvatarUrl = "";
}
