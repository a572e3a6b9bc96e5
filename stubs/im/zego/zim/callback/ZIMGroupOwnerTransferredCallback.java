// Stand-in for the ZIM SDK callback ZIMGroupOwnerTransferredCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupOwnerTransferredCallback {
    void onGroupOwnerTransferred(String groupID, String toUserID, ZIMError errorInfo);
}
