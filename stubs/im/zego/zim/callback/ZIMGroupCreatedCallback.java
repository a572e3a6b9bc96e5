// Stand-in for the ZIM SDK callback ZIMGroupCreatedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMGroupCreatedCallback {
    void onGroupCreated(ZIMGroupFullInfo groupInfo, ArrayList<ZIMGroupMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
