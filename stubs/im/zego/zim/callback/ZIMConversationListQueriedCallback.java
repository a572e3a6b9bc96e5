// Stand-in for the ZIM SDK callback ZIMConversationListQueriedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMConversationListQueriedCallback {
    void onConversationListQueried(ArrayList<ZIMConversation> conversationList, ZIMError errorInfo);
}
