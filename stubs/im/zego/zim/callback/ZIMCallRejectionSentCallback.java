// Stand-in for the ZIM SDK callback ZIMCallRejectionSentCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMCallRejectionSentCallback {
    void onCallRejectionSent(String callID, ZIMError errorInfo);
}
