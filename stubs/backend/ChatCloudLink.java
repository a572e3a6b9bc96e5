// Stand-in for the link between the app's server and the ZIM chat cloud: the server's calls that make its group changes
// in the cloud, and the cloud's callbacks that tell the server of members removed and groups dismissed through ZIM.
package backend;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMUserInfo;

/** The backend stand-in, started and linked both ways with the ZIM stand-in of this process. */
public final class ChatCloudLink {

    private ChatCloudLink() {
    }

    public static BackendStandIn start() {
        BackendStandIn backend = BackendStandIn.start();
        backend.setGroupListener(ChatCloudLink::mirrorGroup);
        ZIM.setServerCallback(backend::chatGroupChanged);
        return backend;
    }

    /** A group change made on the server reaches the chat cloud, as the server makes it there, on the main thread. */
    private static void mirrorGroup(String event, String groupId, String groupName, List<String> userIds) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ZIM zim = ZIM.create(new ZIMAppConfig(), null);
            ZIMUserInfo info = new ZIMUserInfo();
            info.userID = userIds.get(0);
            zim.login(info, "", null);
            if ("created".equals(event)) {
                ZIMGroupInfo group = new ZIMGroupInfo();
                group.groupID = groupId;
                group.groupName = groupName;
                zim.createGroup(group, userIds.subList(1, userIds.size()), (g, added, errors, err) -> { });
            } else if ("joined".equals(event)) {
                zim.joinGroup(groupId, (g, err) -> { });
            } else if ("left".equals(event)) {
                zim.kickGroupMembers(userIds, groupId, (g, kicked, errors, err) -> { });
            }
            zim.destroy();
        });
    }
}
