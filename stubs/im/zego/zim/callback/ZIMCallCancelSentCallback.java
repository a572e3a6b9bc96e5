// Stand-in for the ZIM SDK callback ZIMCallCancelSentCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMCallCancelSentCallback {
    void onCallCancelSent(String callID, ArrayList<String> errorInvitees, ZIMError errorInfo);
}
