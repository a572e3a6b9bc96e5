// Stand-in for the ZIM SDK callback ZIMGroupJoinedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupJoinedCallback {
    void onGroupJoined(ZIMGroupFullInfo groupInfo, ZIMError errorInfo);
}
