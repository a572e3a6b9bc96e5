// Stand-in for the ZIM SDK participant state change.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallUserStateChangeInfo {

    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
