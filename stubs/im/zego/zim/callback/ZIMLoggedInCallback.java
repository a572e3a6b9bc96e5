// Stand-in for the ZIM SDK callback ZIMLoggedInCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMLoggedInCallback {
    void onLoggedIn(ZIMError errorInfo);
}
