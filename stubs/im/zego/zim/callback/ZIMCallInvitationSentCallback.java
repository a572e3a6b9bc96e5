// Stand-in for the ZIM SDK callback ZIMCallInvitationSentCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMCallInvitationSentCallback {
    void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo info, ZIMError errorInfo);
}
