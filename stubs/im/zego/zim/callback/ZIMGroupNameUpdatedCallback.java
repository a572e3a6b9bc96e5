// Stand-in for the ZIM SDK callback ZIMGroupNameUpdatedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupNameUpdatedCallback {
    void onGroupNameUpdated(String groupID, String groupName, ZIMError errorInfo);
}
