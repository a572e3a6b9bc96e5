// Stand-in for the ZIM SDK callback ZIMCallAcceptanceSentCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMCallAcceptanceSentCallback {
    void onCallAcceptanceSent(String callID, ZIMError errorInfo);
}
