// Stand-in for the ZIM SDK callback ZIMGroupListQueriedCallback.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMGroupListQueriedCallback {
    void onGroupListQueried(ArrayList<ZIMGroup> groupList, ZIMError errorInfo);
}
