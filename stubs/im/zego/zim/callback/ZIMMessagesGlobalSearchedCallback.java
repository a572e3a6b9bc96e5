// Stand-in for the ZIM SDK callback ZIMMessagesGlobalSearchedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMMessagesGlobalSearchedCallback {
    void onMessagesGlobalSearched(ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo);
}
