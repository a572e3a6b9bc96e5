// Stand-in for the ZIM SDK callback ZIMMessageQueriedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;
import im.zego.zim.enums.ZIMConversationType;

public interface ZIMMessageQueriedCallback {
    void onMessageQueried(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMError errorInfo);
}
