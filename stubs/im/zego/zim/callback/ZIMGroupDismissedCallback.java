// Stand-in for the ZIM SDK callback ZIMGroupDismissedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMGroupDismissedCallback {
    void onGroupDismissed(String groupID, ZIMError errorInfo);
}
