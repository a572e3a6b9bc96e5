// Stand-in for the ZIM SDK callback ZIMUserAvatarUrlUpdatedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMUserAvatarUrlUpdatedCallback {
    void onUserAvatarUrlUpdated(String userAvatarUrl, ZIMError errorInfo);
}
