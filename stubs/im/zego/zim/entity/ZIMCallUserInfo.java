// Stand-in for the ZIM SDK call participant and state.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallUserState;

public class ZIMCallUserInfo {

    public String userID;
    public ZIMCallUserState state;

    public ZIMCallUserInfo(String userID, ZIMCallUserState state) {
        this.userID = userID;
        this.state = state;
    }
}
