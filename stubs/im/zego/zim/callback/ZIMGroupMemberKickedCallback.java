// Stand-in for the ZIM SDK callback ZIMGroupMemberKickedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMGroupMemberKickedCallback {
    void onGroupMemberKicked(String groupID, ArrayList<String> kickedUserIDList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
