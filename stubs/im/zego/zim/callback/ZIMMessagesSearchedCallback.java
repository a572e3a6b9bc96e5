// Stand-in for the ZIM SDK callback ZIMMessagesSearchedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;
import im.zego.zim.enums.ZIMConversationType;

public interface ZIMMessagesSearchedCallback {
    void onMessagesSearched(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo);
}
