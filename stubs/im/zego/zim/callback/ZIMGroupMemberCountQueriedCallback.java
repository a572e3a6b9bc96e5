// Stand-in for the ZIM SDK callback ZIMGroupMemberCountQueriedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupMemberCountQueriedCallback {
    void onGroupMemberCountQueried(String groupID, int count, ZIMError errorInfo);
}
