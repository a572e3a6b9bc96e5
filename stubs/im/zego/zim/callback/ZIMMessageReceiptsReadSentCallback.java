// Stand-in for the ZIM SDK callback ZIMMessageReceiptsReadSentCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;
import im.zego.zim.enums.ZIMConversationType;

public interface ZIMMessageReceiptsReadSentCallback {
    void onMessageReceiptsReadSent(String conversationID, ZIMConversationType conversationType, ArrayList<Long> errorMessageIDs, ZIMError errorInfo);
}
