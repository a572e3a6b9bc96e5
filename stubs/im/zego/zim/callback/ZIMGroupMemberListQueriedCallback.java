// Stand-in for the ZIM SDK callback ZIMGroupMemberListQueriedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMGroupMemberListQueriedCallback {
    void onGroupMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo);
}
