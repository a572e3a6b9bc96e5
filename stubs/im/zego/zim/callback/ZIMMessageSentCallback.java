// Stand-in for the ZIM SDK callback ZIMMessageSentCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMMessageSentCallback {
    void onMessageAttached(ZIMMessage message);

    void onMessageSent(ZIMMessage message, ZIMError errorInfo);
}
