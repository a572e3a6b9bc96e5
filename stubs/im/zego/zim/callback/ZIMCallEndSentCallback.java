// Stand-in for the ZIM SDK callback ZIMCallEndSentCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMCallEndSentCallback {
    void onCallEndSent(String callID, ZIMCallEndedSentInfo info, ZIMError errorInfo);
}
