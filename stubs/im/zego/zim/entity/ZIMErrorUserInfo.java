// Stand-in for the ZIM SDK per-user failure entry.
package im.zego.zim.entity;

public class ZIMErrorUserInfo {

    public String userID;
    public int reason;

    public ZIMErrorUserInfo(String userID, int reason) {
        this.userID = userID;
        this.reason = reason;
    }
}
