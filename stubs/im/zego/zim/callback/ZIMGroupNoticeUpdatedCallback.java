// Stand-in for the ZIM SDK callback ZIMGroupNoticeUpdatedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupNoticeUpdatedCallback {
    void onGroupNoticeUpdated(String groupID, String groupNotice, ZIMError errorInfo);
}
