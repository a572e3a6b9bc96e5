// Stand-in for the ZIM SDK callback ZIMMessageRevokedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMMessageRevokedCallback {
    void onMessageRevoked(ZIMMessage message, ZIMError errorInfo);
}
