// Stand-in for the ZIM SDK callback ZIMGroupInfoQueriedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupInfoQueriedCallback {
    void onGroupInfoQueried(ZIMGroupFullInfo groupInfo, ZIMError errorInfo);
}
