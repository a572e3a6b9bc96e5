// Stand-in for the ZIM SDK callback ZIMGroupMembersSearchedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMGroupMembersSearchedCallback {
    void onGroupMembersSearched(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo);
}
