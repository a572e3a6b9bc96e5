// Stand-in for the ZIM SDK callback ZIMGroupMemberInfoQueriedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupMemberInfoQueriedCallback {
    void onGroupMemberInfoQueried(String groupID, ZIMGroupMemberInfo userInfo, ZIMError errorInfo);
}
