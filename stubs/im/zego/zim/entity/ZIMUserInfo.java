// Stand-in for the ZIM SDK user id and name.
package im.zego.zim.entity;

public class ZIMUserInfo {

    public String userID = "";
    public String userName = "";
}
