// Stand-in for the ZIM SDK callback ZIMUserNameUpdatedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMUserNameUpdatedCallback {
    void onUserNameUpdated(String userName, ZIMError errorInfo);
}
