// Stand-in for the ZIM SDK client: an in-process IM service whose store is shared by every ZIM in the process.
package im.zego.zim;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.xiaomi.mipush.sdk.MiPushClient;

import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallEndSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMConversationPinnedStateUpdatedCallback;
import im.zego.zim.callback.ZIMGroupCreatedCallback;
import im.zego.zim.callback.ZIMGroupDismissedCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupJoinedCallback;
import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMembersSearchedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNoticeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMediaDownloadedCallback;
import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsReadSentCallback;
import im.zego.zim.callback.ZIMMessageRevokedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMMessagesGlobalSearchedCallback;
import im.zego.zim.callback.ZIMMessagesSearchedCallback;
import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUserNameUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMPushConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallEndedSentInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationEndedInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.entity.ZIMCallUserStateChangeInfo;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConversationEvent;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;
import im.zego.zim.enums.ZIMMediaFileType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessageReceiptStatus;

/**
 * One ZIM per app session. All ZIMs share the static store below (users, each user's
 * conversations with their messages, groups and calls), so one process can play several users: a
 * message is filed for the sender and for every receiver, and a receiver's event handler fires when
 * some ZIM in the process is logged in as that receiver. Results and events are posted to the main
 * looper. Calls are expected on the main thread, as the app makes them.
 */
public class ZIM {

    /**
     * Users, conversations, groups and calls live only in these static maps and last only as long
     * as the process. ZIM keeps them on its cloud service, so there they outlive a restart and
     * reach the user's other devices.
     */
    private static final Map<String, ZIMUserFullInfo> USERS = new HashMap<>();
    /** owner userID → conversation key ("PEER:id" / "GROUP:id") → conversation */
    private static final Map<String, Map<String, Conv>> CONVS = new HashMap<>();
    /** owner userID + conversation key → notification status, kept even before a conversation exists */
    private static final Map<String, ZIMConversationNotificationStatus> NOTIFY = new HashMap<>();
    private static final Map<String, Group> GROUPS = new LinkedHashMap<>();
    private static final Map<String, Call> CALLS = new HashMap<>();
    private static final List<ZIM> INSTANCES = new ArrayList<>();
    /**
     * Message IDs and call IDs come from this one counter, so a message's messageID and
     * localMessageID are equal here. ZIM gives a message its local ID on the device and its
     * messageID from the service.
     */
    private static long lastID;
    private static long lastTime;
    private static Application application;

    private static class Conv {
        final ZIMConversation info = new ZIMConversation();
        final ArrayList<ZIMMessage> messages = new ArrayList<>();
    }

    private static class Group {
        final ZIMGroupInfo info = new ZIMGroupInfo();
        String notice = "";
        final LinkedHashMap<String, ZIMGroupMemberInfo> members = new LinkedHashMap<>();
    }

    private static class Call {
        String inviter;
        String extendedData;
        final LinkedHashMap<String, ZIMCallUserState> users = new LinkedHashMap<>();
    }

    private interface Event {
        void fire(ZIM zim, ZIMEventHandler handler);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ZIMEventHandler eventHandler;
    private String userID;

    /** The cloud's callbacks to the app's server (set in the cloud's console): group changes made through ZIM. */
    public interface ServerCallback {
        /** event: "kicked" (userIDs removed) or "dismissed" (userIDs its last members). */
        void onGroupChanged(String event, String groupID, List<String> userIDs);
    }

    private static ServerCallback serverCallback;

    /**
     * ZIM has no such method. Here the hook runs at once, on the calling thread, when a kick or
     * dismiss succeeds, whereas ZIM's server callbacks go from its service to the app's server
     * over the network.
     */
    public static void setServerCallback(ServerCallback callback) {
        serverCallback = callback;
    }

    private static void tellServer(String event, String groupID, List<String> userIDs) {
        if (serverCallback != null) serverCallback.onGroupChanged(event, groupID, userIDs);
    }

    /** A null application (the server's own session) keeps the app's. */
    public static ZIM create(ZIMAppConfig config, Application application) {
        ZIM zim = new ZIM();
        if (application != null) ZIM.application = application;
        INSTANCES.add(zim);
        return zim;
    }

    public void setEventHandler(ZIMEventHandler handler) {
        eventHandler = handler;
    }

    public void destroy() {
        logout();
        eventHandler = null;
        INSTANCES.remove(this);
    }

    // ---------------------------------------------------------------- helpers

    private void post(Runnable r) {
        main.post(r);
    }

    private static ZIMError ok() {
        return new ZIMError();
    }

    private static ZIMError error(ZIMErrorCode code, String message) {
        return new ZIMError(code, message);
    }

    private ZIMError notLoggedIn() {
        return userID == null ? error(ZIMErrorCode.NOT_LOGGED_IN, "not logged in") : null;
    }

    private static void notifyUser(String user, Event event) {
        for (ZIM zim : new ArrayList<>(INSTANCES)) {
            final ZIMEventHandler handler = zim.eventHandler;
            if (handler != null && user.equals(zim.userID)) {
                zim.post(() -> event.fire(zim, handler));
            }
        }
    }

    /**
     * A receiver whom no ZIM is logged in as gets the sender's push config as a notification, through the push
     * channel that registration picks on this host (Xiaomi).
     */
    private static void pushIfOffline(String user, ZIMPushConfig push) {
        for (ZIM zim : INSTANCES) {
            if (user.equals(zim.userID)) return;
        }
        // This process shows the notification on its own device, the sender's. ZIM's offline push
        // goes from its service to the receiver's device.
        if (push != null && application != null) {
            MiPushClient.showNotification(application, push.title, push.content, push.payload);
        }
    }

    private static long nextID() {
        return ++lastID;
    }

    /** The device clock, kept strictly increasing while it stands still; a clock set back is followed. */
    private static long nextTime() {
        long now = System.currentTimeMillis();
        lastTime = now > lastTime || lastTime - now > 1000 ? now : lastTime + 1;
        return lastTime;
    }

    private static String key(ZIMConversationType type, String id) {
        return type + ":" + id;
    }

    private static Conv conv(String owner, ZIMConversationType type, String id, boolean create) {
        Map<String, Conv> map = CONVS.get(owner);
        if (map == null) {
            if (!create) return null;
            map = new LinkedHashMap<>();
            CONVS.put(owner, map);
        }
        Conv conv = map.get(key(type, id));
        if (conv == null && create) {
            conv = new Conv();
            conv.info.conversationID = id;
            conv.info.type = type;
            ZIMConversationNotificationStatus status = NOTIFY.get(owner + "/" + key(type, id));
            if (status != null) conv.info.notificationStatus = status;
            map.put(key(type, id), conv);
        }
        return conv;
    }

    private static void refreshName(Conv conv) {
        if (conv.info.type == ZIMConversationType.GROUP) {
            Group group = GROUPS.get(conv.info.conversationID);
            if (group != null) {
                conv.info.conversationName = group.info.groupName;
                conv.info.conversationAvatarUrl = group.info.groupAvatarUrl;
            }
        } else {
            ZIMUserFullInfo user = USERS.get(conv.info.conversationID);
            if (user != null) {
                conv.info.conversationName = user.baseInfo.userName;
                conv.info.conversationAvatarUrl = user.userAvatarUrl;
            }
        }
    }

    private static void conversationEvent(String owner, ZIMConversationEvent event, Conv conv) {
        final ZIMConversationChangeInfo info = new ZIMConversationChangeInfo(event, conv.info.copy());
        notifyUser(owner, (zim, h) -> h.onConversationChanged(zim, list(info)));
    }

    private static <T> ArrayList<T> list(T item) {
        ArrayList<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /** Files a message in the owner's conversation and tells the owner about the conversation. */
    private static void file(String owner, ZIMMessage message, boolean unread) {
        boolean added = conv(owner, message.getConversationType(), message.getConversationID(), false) == null;
        Conv conv = conv(owner, message.getConversationType(), message.getConversationID(), true);
        conv.messages.add(message);
        conv.info.lastMessage = message;
        conv.info.orderKey = message.getTimestamp();
        if (unread) conv.info.unreadMessageCount++;
        refreshName(conv);
        conversationEvent(owner, added ? ZIMConversationEvent.ADDED : ZIMConversationEvent.UPDATED, conv);
    }

    private static int indexOf(List<ZIMMessage> messages, ZIMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageID() == message.getMessageID()) return i;
        }
        return -1;
    }

    private static ArrayList<ZIMMessage> copies(List<ZIMMessage> messages) {
        ArrayList<ZIMMessage> list = new ArrayList<>();
        for (ZIMMessage m : messages) list.add(m.copy());
        return list;
    }

    private static ZIMUserFullInfo userCopy(ZIMUserFullInfo user) {
        ZIMUserFullInfo copy = new ZIMUserFullInfo();
        copy.baseInfo.userID = user.baseInfo.userID;
        copy.baseInfo.userName = user.baseInfo.userName;
        copy.userAvatarUrl = user.userAvatarUrl;
        return copy;
    }

    private static ZIMGroupMemberInfo memberCopy(ZIMGroupMemberInfo member) {
        ZIMGroupMemberInfo copy = new ZIMGroupMemberInfo();
        copy.userID = member.userID;
        copy.memberRole = member.memberRole;
        copy.memberNickname = member.memberNickname;
        ZIMUserFullInfo user = USERS.get(member.userID);
        if (user != null) {
            copy.userName = user.baseInfo.userName;
            copy.memberAvatarUrl = user.userAvatarUrl;
        }
        return copy;
    }

    private ZIMGroupFullInfo groupInfo(Group group) {
        ZIMGroupFullInfo full = new ZIMGroupFullInfo();
        full.baseInfo.groupID = group.info.groupID;
        full.baseInfo.groupName = group.info.groupName;
        full.baseInfo.groupAvatarUrl = group.info.groupAvatarUrl;
        full.groupNotice = group.notice;
        ZIMConversationNotificationStatus status = NOTIFY.get(userID + "/" + key(ZIMConversationType.GROUP, group.info.groupID));
        full.notificationStatus = status == ZIMConversationNotificationStatus.DO_NOT_DISTURB
                ? ZIMGroupMessageNotificationStatus.DO_NOT_DISTURB : ZIMGroupMessageNotificationStatus.NOTIFY;
        return full;
    }

    /** The group if it exists and the current user is in it; otherwise null and the reason in err[0]. */
    private Group memberGroup(String groupID, ZIMError[] err) {
        err[0] = notLoggedIn();
        if (err[0] != null) return null;
        Group group = GROUPS.get(groupID);
        if (group == null) {
            err[0] = error(ZIMErrorCode.NOT_FOUND, "group " + groupID + " does not exist");
        } else if (!group.members.containsKey(userID)) {
            err[0] = error(ZIMErrorCode.NOT_A_MEMBER, userID + " is not in group " + groupID);
            group = null;
        }
        return group;
    }

    // ---------------------------------------------------------------- users

    public void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback) {
        if (userInfo == null || userInfo.userID == null || userInfo.userID.isEmpty()) {
            if (callback != null) post(() -> callback.onLoggedIn(error(ZIMErrorCode.INVALID_PARAMETER, "empty userID")));
            return;
        }
        ZIMUserFullInfo user = USERS.get(userInfo.userID);
        if (user == null) {
            user = new ZIMUserFullInfo();
            user.baseInfo.userID = userInfo.userID;
            USERS.put(userInfo.userID, user);
        }
        if (userInfo.userName != null && !userInfo.userName.isEmpty()) {
            user.baseInfo.userName = userInfo.userName;
        }
        userID = userInfo.userID;
        if (callback != null) post(() -> callback.onLoggedIn(ok()));
    }

    /**
     * Here only the user is forgotten, and the handler is told nothing. ZIM also reports the
     * connection change through the event handler.
     */
    public void logout() {
        userID = null;
    }

    /**
     * Only users who have logged in through some ZIM in this process are found; any other ID lands
     * in the error list with code 1. ZIM asks its service, which knows every registered user.
     */
    public void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueriedCallback callback) {
        ArrayList<ZIMUserFullInfo> users = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        for (String id : userIDs) {
            ZIMUserFullInfo user = USERS.get(id);
            if (user == null) {
                errors.add(new ZIMErrorUserInfo(id, 1));
            } else {
                users.add(userCopy(user));
            }
        }
        ZIMError err = notLoggedIn();
        post(() -> callback.onUsersInfoQueried(users, errors, err == null ? ok() : err));
    }

    public void updateUserName(String userName, ZIMUserNameUpdatedCallback callback) {
        ZIMError err = notLoggedIn();
        if (err == null) {
            USERS.get(userID).baseInfo.userName = userName;
            renamePeer(userID);
        }
        post(() -> callback.onUserNameUpdated(userName, err == null ? ok() : err));
    }

    public void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback) {
        ZIMError err = notLoggedIn();
        if (err == null) {
            USERS.get(userID).userAvatarUrl = userAvatarUrl;
            renamePeer(userID);
        }
        post(() -> callback.onUserAvatarUrlUpdated(userAvatarUrl, err == null ? ok() : err));
    }

    /** Shows a user's new name and avatar in the other users' conversations with that user. */
    private static void renamePeer(String user) {
        for (String owner : CONVS.keySet()) {
            Conv conv = conv(owner, ZIMConversationType.PEER, user, false);
            if (conv != null) refreshName(conv);
        }
    }

    // ---------------------------------------------------------------- conversations

    public void queryConversationList(ZIMConversation nextConversation, int count, ZIMConversationListQueriedCallback callback) {
        ZIMError err = notLoggedIn();
        ArrayList<ZIMConversation> result = new ArrayList<>();
        if (err == null && CONVS.containsKey(userID)) {
            ArrayList<ZIMConversation> all = new ArrayList<>();
            for (Conv conv : CONVS.get(userID).values()) all.add(conv.info);
            Collections.sort(all, (a, b) -> a.isPinned != b.isPinned ? (a.isPinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
            int start = 0;
            if (nextConversation != null) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).type == nextConversation.type && all.get(i).conversationID.equals(nextConversation.conversationID)) {
                        start = i + 1;
                    }
                }
            }
            for (int i = start; i < all.size() && result.size() < count; i++) result.add(all.get(i).copy());
        }
        post(() -> callback.onConversationListQueried(result, err == null ? ok() : err));
    }

    /**
     * The config is ignored, and the conversation is removed only from this user's map in the
     * shared store. ZIM's delete config chooses whether the copy on its service is deleted as
     * well.
     */
    public void deleteConversation(String conversationID, ZIMConversationType type, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback) {
        ZIMError err = notLoggedIn();
        if (err == null) {
            if (conv(userID, type, conversationID, false) == null) {
                err = error(ZIMErrorCode.NOT_FOUND, "no conversation " + conversationID);
            } else {
                CONVS.get(userID).remove(key(type, conversationID));
            }
        }
        final ZIMError result = err == null ? ok() : err;
        post(() -> callback.onConversationDeleted(conversationID, type, result));
    }

    public void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType type, ZIMConversationPinnedStateUpdatedCallback callback) {
        ZIMError err = notLoggedIn();
        if (err == null) {
            Conv conv = conv(userID, type, conversationID, false);
            if (conv == null) {
                err = error(ZIMErrorCode.NOT_FOUND, "no conversation " + conversationID);
            } else {
                conv.info.isPinned = isPinned;
            }
        }
        final ZIMError result = err == null ? ok() : err;
        post(() -> callback.onConversationPinnedStateUpdated(conversationID, type, result));
    }

    public void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType type, ZIMConversationNotificationStatusSetCallback callback) {
        ZIMError err = notLoggedIn();
        if (err == null) {
            NOTIFY.put(userID + "/" + key(type, conversationID), status);
            Conv conv = conv(userID, type, conversationID, false);
            if (conv != null) conv.info.notificationStatus = status;
        }
        post(() -> callback.onConversationNotificationStatusSet(conversationID, type, err == null ? ok() : err));
    }

    public void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType type) {
        if (userID == null) return;
        Conv conv = conv(userID, type, conversationID, false);
        if (conv != null && conv.info.unreadMessageCount > 0) {
            conv.info.unreadMessageCount = 0;
            conversationEvent(userID, ZIMConversationEvent.UPDATED, conv);
        }
    }

    // ---------------------------------------------------------------- messages

    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType type, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        ZIMError err = send(message, toConversationID, type, config);
        post(() -> {
            if (callback == null) return;
            callback.onMessageAttached(message);
            callback.onMessageSent(message, err);
        });
    }

    /**
     * No file is uploaded here. The progress callback runs once, with the local file's length as
     * both the current and the total size. ZIM uploads the file and reports progress as the upload
     * goes.
     */
    public void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType type, ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback) {
        ZIMError err = send(message, toConversationID, type, config);
        String path = message.getFileLocalPath();
        long size = path == null ? 0 : new File(path).length();
        post(() -> {
            if (callback == null) return;
            callback.onMessageAttached(message);
            callback.onMediaUploadingProgress(message, size, size);
            callback.onMessageSent(message, err);
        });
    }

    /** Files the message for the sender and for each receiver, and fires the receivers' events. */
    private ZIMError send(ZIMMessage message, String to, ZIMConversationType type, ZIMMessageSendConfig config) {
        ZIMError err = notLoggedIn();
        if (err != null) return err;
        if (to == null || to.isEmpty() || type == ZIMConversationType.ROOM) {
            return error(ZIMErrorCode.INVALID_PARAMETER, "cannot send to " + type + " " + to);
        }
        List<String> receivers = new ArrayList<>();
        if (type == ZIMConversationType.GROUP) {
            ZIMError[] e = new ZIMError[1];
            Group group = memberGroup(to, e);
            if (group == null) return e[0];
            receivers.addAll(group.members.keySet());
            receivers.remove(userID);
        } else if (!to.equals(userID)) {
            receivers.add(to);
        }
        long id = nextID();
        // The timestamp comes from the sending device's clock through nextTime, whereas ZIM stamps
        // messages on its service.
        long time = nextTime();
        message.stamp(id, id, userID, to, type, ZIMMessageDirection.SEND, time);
        message.setReceiptStatus(config != null && config.hasReceipt ? ZIMMessageReceiptStatus.PROCESSING : ZIMMessageReceiptStatus.NONE);
        file(userID, message.copy(), false);
        final String from = userID;
        for (String receiver : receivers) {
            ZIMMessage copy = message.copy();
            copy.stamp(id, id, from, type == ZIMConversationType.PEER ? from : to, type, ZIMMessageDirection.RECEIVE, time);
            file(receiver, copy, true);
            pushIfOffline(receiver, config == null ? null : config.pushConfig);
            final ZIMMessage event = copy.copy();
            if (type == ZIMConversationType.PEER) {
                notifyUser(receiver, (zim, h) -> h.onReceivePeerMessage(zim, list(event), from));
            } else {
                notifyUser(receiver, (zim, h) -> h.onReceiveGroupMessage(zim, list(event), to));
            }
        }
        return ok();
    }

    /** Stores a message only for the current user (a local tip); no one else is told. */
    public void insertMessageToLocalDB(ZIMMessage message, String conversationID, ZIMConversationType type, String senderUserID) {
        if (userID == null) return;
        long id = nextID();
        message.stamp(id, id, senderUserID, conversationID, type,
                userID.equals(senderUserID) ? ZIMMessageDirection.SEND : ZIMMessageDirection.RECEIVE, nextTime());
        file(userID, message.copy(), false);
    }

    public void queryHistoryMessage(String conversationID, ZIMConversationType type, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        ZIMError err = notLoggedIn();
        ArrayList<ZIMMessage> result = new ArrayList<>();
        Conv conv = err == null ? conv(userID, type, conversationID, false) : null;
        if (conv != null) {
            List<ZIMMessage> all = conv.messages;
            int anchor = config.nextMessage == null ? -1 : indexOf(all, config.nextMessage);
            int start;
            int end;
            if (config.reverse) {
                end = anchor < 0 ? all.size() : anchor;
                start = Math.max(0, end - config.count);
            } else {
                start = anchor < 0 ? 0 : anchor + 1;
                end = Math.min(all.size(), start + config.count);
            }
            result.addAll(copies(all.subList(start, Math.max(start, end))));
        }
        post(() -> callback.onMessageQueried(conversationID, type, result, err == null ? ok() : err));
    }

    /**
     * The config is ignored and only this user's copies are removed. ZIM's delete config chooses
     * whether the messages on its service are deleted as well.
     */
    public void deleteMessages(List<ZIMMessage> messages, String conversationID, ZIMConversationType type, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        ZIMError err = notLoggedIn();
        Conv conv = err == null ? conv(userID, type, conversationID, false) : null;
        if (conv != null) {
            for (ZIMMessage m : messages) {
                int i = indexOf(conv.messages, m);
                if (i >= 0) conv.messages.remove(i);
            }
            conv.info.lastMessage = conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
        }
        post(() -> callback.onMessageDeleted(conversationID, type, err == null ? ok() : err));
    }

    public void deleteAllMessage(String conversationID, ZIMConversationType type, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        ZIMError err = notLoggedIn();
        Conv conv = err == null ? conv(userID, type, conversationID, false) : null;
        if (conv != null) {
            conv.messages.clear();
            conv.info.lastMessage = null;
            conv.info.unreadMessageCount = 0;
        }
        post(() -> callback.onMessageDeleted(conversationID, type, err == null ? ok() : err));
    }

    /** The sender turns a message into a revoke message, for every user who holds it. */
    public void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback) {
        ZIMError err = notLoggedIn();
        if (err == null && !userID.equals(message.getSenderUserID())) {
            err = error(ZIMErrorCode.NO_PERMISSION, "only the sender can revoke");
        }
        ZIMRevokeMessage mine = null;
        if (err == null) {
            for (Map.Entry<String, Map<String, Conv>> owner : CONVS.entrySet()) {
                for (Conv conv : owner.getValue().values()) {
                    int i = indexOf(conv.messages, message);
                    if (i < 0) continue;
                    ZIMMessage old = conv.messages.get(i);
                    ZIMRevokeMessage revoked = new ZIMRevokeMessage(old.getType(), userID);
                    revoked.stamp(old.getMessageID(), old.getLocalMessageID(), old.getSenderUserID(), old.getConversationID(),
                            old.getConversationType(), old.getDirection(), old.getTimestamp());
                    revoked.setReceiptStatus(old.getReceiptStatus());
                    conv.messages.set(i, revoked);
                    if (conv.info.lastMessage == old) conv.info.lastMessage = revoked;
                    if (owner.getKey().equals(userID)) {
                        mine = revoked;
                    } else {
                        final ZIMRevokeMessage event = (ZIMRevokeMessage) revoked.copy();
                        notifyUser(owner.getKey(), (zim, h) -> h.onMessageRevokeReceived(zim, list(event)));
                    }
                    conversationEvent(owner.getKey(), ZIMConversationEvent.UPDATED, conv);
                }
            }
            if (mine == null) err = error(ZIMErrorCode.NOT_FOUND, "message not found");
        }
        final ZIMError result = err == null ? ok() : err;
        final ZIMMessage back = mine == null ? message : mine.copy();
        post(() -> callback.onMessageRevoked(back, result));
    }

    /** The reader marks received messages read; each sender is told through onMessageReceiptChanged. */
    public void sendMessageReceiptsRead(List<ZIMMessage> messages, String conversationID, ZIMConversationType type, ZIMMessageReceiptsReadSentCallback callback) {
        ZIMError err = notLoggedIn();
        ArrayList<Long> failed = new ArrayList<>();
        Conv conv = err == null ? conv(userID, type, conversationID, false) : null;
        for (ZIMMessage m : messages) {
            int i = conv == null ? -1 : indexOf(conv.messages, m);
            ZIMMessage mine = i < 0 ? null : conv.messages.get(i);
            if (mine == null || mine.getDirection() != ZIMMessageDirection.RECEIVE
                    || mine.getReceiptStatus() != ZIMMessageReceiptStatus.PROCESSING) {
                failed.add(m.getMessageID());
                continue;
            }
            mine.setReceiptStatus(ZIMMessageReceiptStatus.DONE);
            String sender = mine.getSenderUserID();
            String senderConvID = type == ZIMConversationType.PEER ? userID : conversationID;
            Conv theirs = conv(sender, type, senderConvID, false);
            int j = theirs == null ? -1 : indexOf(theirs.messages, m);
            if (j >= 0) theirs.messages.get(j).setReceiptStatus(ZIMMessageReceiptStatus.DONE);
            final ZIMMessageReceiptInfo info = new ZIMMessageReceiptInfo(senderConvID, type, mine.getMessageID(), ZIMMessageReceiptStatus.DONE);
            notifyUser(sender, (zim, h) -> h.onMessageReceiptChanged(zim, list(info)));
        }
        post(() -> callback.onMessageReceiptsReadSent(conversationID, type, failed, err == null ? ok() : err));
    }

    /** The file stays where the message says (local path or URL); nothing is fetched. */
    public void downloadMediaFile(ZIMMediaMessage message, ZIMMediaFileType fileType, ZIMMediaDownloadedCallback callback) {
        String path = message.getFileLocalPath();
        long size = path == null ? 0 : new File(path).length();
        post(() -> {
            callback.onMediaDownloadingProgress(message, size, size);
            callback.onMediaDownloaded(message, ok());
        });
    }

    private static boolean matches(ZIMMessage m, ZIMMessageSearchConfig config) {
        if (!config.messageTypes.isEmpty() && !config.messageTypes.contains(m.getType())) return false;
        if (config.startTime > 0 && m.getTimestamp() < config.startTime) return false;
        if (config.endTime > 0 && m.getTimestamp() > config.endTime) return false;
        if (config.keywords.isEmpty()) return true;
        String text = m instanceof ZIMTextMessage ? ((ZIMTextMessage) m).message
                : m instanceof ZIMCustomMessage ? ((ZIMCustomMessage) m).message : null;
        if (text == null) return false;
        for (String keyword : config.keywords) {
            if (!text.contains(keyword)) return false;
        }
        return true;
    }

    /** One page of the matching messages in the config's order, after config.nextMessage. */
    private static ArrayList<ZIMMessage> search(List<ZIMMessage> pool, ZIMMessageSearchConfig config, ZIMMessage[] next) {
        final boolean descending = config.order == ZIMMessageOrder.DESCENDING;
        ArrayList<ZIMMessage> found = new ArrayList<>();
        for (ZIMMessage m : pool) {
            if (!matches(m, config)) continue;
            if (config.nextMessage != null) {
                int c = compare(m, config.nextMessage);
                if (descending ? c >= 0 : c <= 0) continue;
            }
            found.add(m);
        }
        Collections.sort(found, (a, b) -> descending ? compare(b, a) : compare(a, b));
        ArrayList<ZIMMessage> page = copies(found.subList(0, Math.min(found.size(), config.count)));
        next[0] = found.size() > page.size() && !page.isEmpty() ? page.get(page.size() - 1) : null;
        return page;
    }

    private static int compare(ZIMMessage a, ZIMMessage b) {
        if (a.getTimestamp() != b.getTimestamp()) return Long.compare(a.getTimestamp(), b.getTimestamp());
        return Long.compare(a.getMessageID(), b.getMessageID());
    }

    public void searchLocalMessages(String conversationID, ZIMConversationType type, ZIMMessageSearchConfig config, ZIMMessagesSearchedCallback callback) {
        ZIMError err = notLoggedIn();
        Conv conv = err == null ? conv(userID, type, conversationID, false) : null;
        ZIMMessage[] next = new ZIMMessage[1];
        ArrayList<ZIMMessage> page = search(conv == null ? new ArrayList<ZIMMessage>() : conv.messages, config, next);
        post(() -> callback.onMessagesSearched(conversationID, type, page, next[0], err == null ? ok() : err));
    }

    public void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback) {
        ZIMError err = notLoggedIn();
        ArrayList<ZIMMessage> pool = new ArrayList<>();
        if (err == null && CONVS.containsKey(userID)) {
            for (Conv conv : CONVS.get(userID).values()) pool.addAll(conv.messages);
        }
        ZIMMessage[] next = new ZIMMessage[1];
        ArrayList<ZIMMessage> page = search(pool, config, next);
        post(() -> callback.onMessagesGlobalSearched(page, next[0], err == null ? ok() : err));
    }

    // ---------------------------------------------------------------- groups

    /** Makes a group owned by the current user with the given members (how a group comes to exist). */
    public void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupCreatedCallback callback) {
        ZIMError err = notLoggedIn();
        if (err == null && GROUPS.containsKey(groupInfo.groupID)) {
            err = error(ZIMErrorCode.INVALID_PARAMETER, "group " + groupInfo.groupID + " exists");
        }
        ArrayList<ZIMGroupMemberInfo> added = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMGroupFullInfo full = null;
        if (err == null) {
            Group group = new Group();
            group.info.groupID = groupInfo.groupID == null || groupInfo.groupID.isEmpty() ? "" + nextID() : groupInfo.groupID;
            group.info.groupName = groupInfo.groupName;
            group.info.groupAvatarUrl = groupInfo.groupAvatarUrl;
            ZIMGroupMemberInfo owner = new ZIMGroupMemberInfo();
            owner.userID = userID;
            owner.memberRole = 1;
            group.members.put(userID, owner);
            GROUPS.put(group.info.groupID, group);
            addMembers(group, userIDs, added, errors);
            full = groupInfo(group);
        }
        final ZIMError result = err == null ? ok() : err;
        final ZIMGroupFullInfo info = full;
        post(() -> callback.onGroupCreated(info, added, errors, result));
    }

    private static void addMembers(Group group, List<String> userIDs, List<ZIMGroupMemberInfo> added, List<ZIMErrorUserInfo> errors) {
        for (String id : userIDs) {
            if (!USERS.containsKey(id)) {
                errors.add(new ZIMErrorUserInfo(id, 1));
            } else if (!group.members.containsKey(id)) {
                ZIMGroupMemberInfo member = new ZIMGroupMemberInfo();
                member.userID = id;
                group.members.put(id, member);
                added.add(memberCopy(member));
            }
        }
    }

    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        ZIMError err = notLoggedIn();
        Group group = GROUPS.get(groupID);
        if (err == null && group == null) err = error(ZIMErrorCode.NOT_FOUND, "group " + groupID + " does not exist");
        ZIMGroupFullInfo full = null;
        if (err == null) {
            addMembers(group, list(userID), new ArrayList<ZIMGroupMemberInfo>(), new ArrayList<ZIMErrorUserInfo>());
            full = groupInfo(group);
        }
        final ZIMError result = err == null ? ok() : err;
        final ZIMGroupFullInfo info = full;
        post(() -> callback.onGroupJoined(info, result));
    }

    public void inviteUsersIntoGroup(List<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        ArrayList<ZIMGroupMemberInfo> added = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        if (group != null) addMembers(group, userIDs, added, errors);
        post(() -> callback.onGroupUsersInvited(groupID, added, errors, err[0] == null ? ok() : err[0]));
    }

    /** Removes members (never the owner); their group conversation is disabled. */
    public void kickGroupMembers(List<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        ArrayList<String> kicked = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        if (group != null) {
            for (String id : userIDs) {
                ZIMGroupMemberInfo member = group.members.get(id);
                if (member == null || member.memberRole == 1) {
                    errors.add(new ZIMErrorUserInfo(id, 1));
                } else {
                    group.members.remove(id);
                    kicked.add(id);
                    disable(id, groupID);
                }
            }
            if (!kicked.isEmpty()) tellServer("kicked", groupID, kicked);
        }
        post(() -> callback.onGroupMemberKicked(groupID, kicked, errors, err[0] == null ? ok() : err[0]));
    }

    private static void disable(String owner, String groupID) {
        Conv conv = conv(owner, ZIMConversationType.GROUP, groupID, false);
        if (conv != null) conversationEvent(owner, ZIMConversationEvent.DISABLED, conv);
    }

    public void transferGroupOwner(String toUserID, String groupID, ZIMGroupOwnerTransferredCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        if (group != null) {
            ZIMGroupMemberInfo to = group.members.get(toUserID);
            if (group.members.get(userID).memberRole != 1) {
                err[0] = error(ZIMErrorCode.NO_PERMISSION, "only the owner can transfer the group");
            } else if (to == null) {
                err[0] = error(ZIMErrorCode.NOT_A_MEMBER, toUserID + " is not in group " + groupID);
            } else {
                group.members.get(userID).memberRole = 3;
                to.memberRole = 1;
            }
        }
        post(() -> callback.onGroupOwnerTransferred(groupID, toUserID, err[0] == null ? ok() : err[0]));
    }

    public void dismissGroup(String groupID, ZIMGroupDismissedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        if (group != null) {
            if (group.members.get(userID).memberRole != 1) {
                err[0] = error(ZIMErrorCode.NO_PERMISSION, "only the owner can dismiss the group");
            } else {
                GROUPS.remove(groupID);
                for (String member : group.members.keySet()) disable(member, groupID);
                tellServer("dismissed", groupID, new ArrayList<>(group.members.keySet()));
            }
        }
        post(() -> callback.onGroupDismissed(groupID, err[0] == null ? ok() : err[0]));
    }

    public void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        if (group != null) {
            group.info.groupName = groupName;
            for (String member : group.members.keySet()) {
                Conv conv = conv(member, ZIMConversationType.GROUP, groupID, false);
                if (conv != null) {
                    refreshName(conv);
                    conversationEvent(member, ZIMConversationEvent.UPDATED, conv);
                }
            }
        }
        post(() -> callback.onGroupNameUpdated(groupID, groupName, err[0] == null ? ok() : err[0]));
    }

    public void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        if (group != null) group.notice = groupNotice;
        post(() -> callback.onGroupNoticeUpdated(groupID, groupNotice, err[0] == null ? ok() : err[0]));
    }

    public void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        ZIMGroupFullInfo full = group == null ? null : groupInfo(group);
        post(() -> callback.onGroupInfoQueried(full, err[0] == null ? ok() : err[0]));
    }

    public void queryGroupList(ZIMGroupListQueriedCallback callback) {
        ZIMError err = notLoggedIn();
        ArrayList<ZIMGroup> result = new ArrayList<>();
        if (err == null) {
            for (Group group : GROUPS.values()) {
                if (!group.members.containsKey(userID)) continue;
                ZIMGroupFullInfo full = groupInfo(group);
                ZIMGroup item = new ZIMGroup();
                item.baseInfo = full.baseInfo;
                item.notificationStatus = full.notificationStatus;
                result.add(item);
            }
        }
        post(() -> callback.onGroupListQueried(result, err == null ? ok() : err));
    }

    public void queryGroupMemberInfo(String memberID, String groupID, ZIMGroupMemberInfoQueriedCallback callback) {
        ZIMError err = notLoggedIn();
        Group group = GROUPS.get(groupID);
        ZIMGroupMemberInfo member = group == null ? null : group.members.get(memberID);
        if (err == null && group == null) {
            err = error(ZIMErrorCode.NOT_FOUND, "group " + groupID + " does not exist");
        } else if (err == null && member == null) {
            err = error(ZIMErrorCode.NOT_A_MEMBER, memberID + " is not in group " + groupID);
        }
        final ZIMError result = err == null ? ok() : err;
        final ZIMGroupMemberInfo info = member == null ? null : memberCopy(member);
        post(() -> callback.onGroupMemberInfoQueried(groupID, info, result));
    }

    public void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        ArrayList<ZIMGroupMemberInfo> all = new ArrayList<>();
        if (group != null) {
            for (ZIMGroupMemberInfo member : group.members.values()) all.add(memberCopy(member));
        }
        pageMembers(groupID, all, config.nextFlag, config.count, err[0], callback, null);
    }

    public void searchLocalGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        ArrayList<ZIMGroupMemberInfo> all = new ArrayList<>();
        if (group != null) {
            for (ZIMGroupMemberInfo member : group.members.values()) {
                ZIMGroupMemberInfo copy = memberCopy(member);
                boolean hit = true;
                for (String keyword : config.keywords) {
                    hit &= copy.userName.contains(keyword)
                            || (config.isAlsoMatchGroupMemberNickname && copy.memberNickname.contains(keyword));
                }
                if (hit) all.add(copy);
            }
        }
        pageMembers(groupID, all, config.nextFlag, config.count, err[0], null, callback);
    }

    /** nextFlag is the index the page starts at; the next flag is 0 when nothing is left. */
    private void pageMembers(String groupID, ArrayList<ZIMGroupMemberInfo> all, int nextFlag, int count, ZIMError err,
                             ZIMGroupMemberListQueriedCallback listed, ZIMGroupMembersSearchedCallback searched) {
        int start = Math.min(nextFlag, all.size());
        int end = Math.min(all.size(), start + count);
        ArrayList<ZIMGroupMemberInfo> page = new ArrayList<>(all.subList(start, end));
        int next = end < all.size() ? end : 0;
        ZIMError result = err == null ? ok() : err;
        post(() -> {
            if (listed != null) listed.onGroupMemberListQueried(groupID, page, next, result);
            if (searched != null) searched.onGroupMembersSearched(groupID, page, next, result);
        });
    }

    public void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback) {
        ZIMError[] err = new ZIMError[1];
        Group group = memberGroup(groupID, err);
        int count = group == null ? 0 : group.members.size();
        post(() -> callback.onGroupMemberCountQueried(groupID, count, err[0] == null ? ok() : err[0]));
    }

    // ---------------------------------------------------------------- calls

    private static ZIMCallUserStateChangeInfo stateInfo(String user, ZIMCallUserState state) {
        ZIMCallUserStateChangeInfo info = new ZIMCallUserStateChangeInfo();
        info.callUserList.add(new ZIMCallUserInfo(user, state));
        return info;
    }

    /** Tells everyone else still in the call (inviting or accepted) that a user's state changed. */
    private static void stateChanged(Call call, String callID, String user, ZIMCallUserState state) {
        for (Map.Entry<String, ZIMCallUserState> e : call.users.entrySet()) {
            if (e.getKey().equals(user)) continue;
            if (e.getValue() == ZIMCallUserState.ACCEPTED || e.getValue() == ZIMCallUserState.INVITING) {
                final ZIMCallUserStateChangeInfo info = stateInfo(user, state);
                notifyUser(e.getKey(), (zim, h) -> h.onCallUserStateChanged(zim, info, callID));
            }
        }
    }

    public void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {
        ZIMError err = notLoggedIn();
        String callID = err == null ? "call" + nextID() : "";
        ZIMCallInvitationSentInfo sent = new ZIMCallInvitationSentInfo();
        sent.timeout = config.timeout;
        if (err == null) {
            Call call = new Call();
            call.inviter = userID;
            call.extendedData = config.extendedData;
            call.users.put(userID, ZIMCallUserState.ACCEPTED);
            for (String id : invitees) call.users.put(id, ZIMCallUserState.INVITING);
            CALLS.put(callID, call);
            for (String id : invitees) {
                final ZIMCallInvitationReceivedInfo info = new ZIMCallInvitationReceivedInfo();
                info.inviter = userID;
                info.timeout = config.timeout;
                info.extendedData = config.extendedData;
                for (Map.Entry<String, ZIMCallUserState> e : call.users.entrySet()) {
                    info.callUserList.add(new ZIMCallUserInfo(e.getKey(), e.getValue()));
                }
                notifyUser(id, (zim, h) -> h.onCallInvitationReceived(zim, info, callID));
                pushIfOffline(id, config.pushConfig);
            }
            // The timeout runs on this process's main looper and is lost if the process ends. ZIM
            // times out invitations on its service.
            if (config.timeout > 0) main.postDelayed(() -> timeout(callID), config.timeout * 1000L);
        }
        final ZIMError result = err == null ? ok() : err;
        post(() -> callback.onCallInvitationSent(callID, sent, result));
    }

    private static void timeout(String callID) {
        Call call = CALLS.get(callID);
        if (call == null) return;
        for (Map.Entry<String, ZIMCallUserState> e : call.users.entrySet()) {
            if (e.getValue() != ZIMCallUserState.INVITING) continue;
            e.setValue(ZIMCallUserState.TIMEOUT);
            notifyUser(e.getKey(), (zim, h) -> h.onCallInvitationTimeout(zim, callID));
            stateChanged(call, callID, e.getKey(), ZIMCallUserState.TIMEOUT);
        }
    }

    /** Moves the current user from INVITING to the given state; null call means the reason is in err[0]. */
    private Call answer(String callID, ZIMCallUserState state, ZIMError[] err) {
        err[0] = notLoggedIn();
        Call call = CALLS.get(callID);
        if (err[0] == null && (call == null || call.users.get(userID) != ZIMCallUserState.INVITING)) {
            err[0] = error(ZIMErrorCode.NOT_FOUND, "no pending invitation " + callID);
        }
        if (err[0] != null) return null;
        call.users.put(userID, state);
        stateChanged(call, callID, userID, state);
        return call;
    }

    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        ZIMError[] err = new ZIMError[1];
        answer(callID, ZIMCallUserState.ACCEPTED, err);
        post(() -> callback.onCallAcceptanceSent(callID, err[0] == null ? ok() : err[0]));
    }

    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        ZIMError[] err = new ZIMError[1];
        answer(callID, ZIMCallUserState.REJECTED, err);
        post(() -> callback.onCallRejectionSent(callID, err[0] == null ? ok() : err[0]));
    }

    public void callCancel(List<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback) {
        ZIMError err = notLoggedIn();
        Call call = CALLS.get(callID);
        if (err == null && (call == null || !userID.equals(call.inviter))) {
            err = error(ZIMErrorCode.NO_PERMISSION, "only the inviter can cancel " + callID);
        }
        ArrayList<String> failed = new ArrayList<>();
        if (err == null) {
            for (String id : invitees) {
                if (call.users.get(id) != ZIMCallUserState.INVITING) {
                    failed.add(id);
                    continue;
                }
                call.users.put(id, ZIMCallUserState.CANCELLED);
                final ZIMCallInvitationCancelledInfo info = new ZIMCallInvitationCancelledInfo();
                info.inviter = call.inviter;
                info.extendedData = call.extendedData;
                notifyUser(id, (zim, h) -> h.onCallInvitationCancelled(zim, info, callID));
            }
            if (!call.users.containsValue(ZIMCallUserState.INVITING) && count(call, ZIMCallUserState.ACCEPTED) < 2) {
                CALLS.remove(callID);
            }
        }
        final ZIMError result = err == null ? ok() : err;
        post(() -> callback.onCallCancelSent(callID, failed, result));
    }

    private static int count(Call call, ZIMCallUserState state) {
        int n = 0;
        for (ZIMCallUserState s : call.users.values()) if (s == state) n++;
        return n;
    }

    /** Ends the call for everyone in it, the caller of callEnd included. */
    public void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback) {
        ZIMError err = notLoggedIn();
        Call call = CALLS.get(callID);
        if (err == null && (call == null || call.users.get(userID) != ZIMCallUserState.ACCEPTED)) {
            err = error(ZIMErrorCode.NOT_FOUND, "not in call " + callID);
        }
        ZIMCallEndedSentInfo sent = new ZIMCallEndedSentInfo();
        sent.endTime = System.currentTimeMillis();
        final ZIMError result = err == null ? ok() : err;
        post(() -> callback.onCallEndSent(callID, sent, result));
        if (err == null) {
            CALLS.remove(callID);
            for (Map.Entry<String, ZIMCallUserState> e : call.users.entrySet()) {
                if (e.getValue() != ZIMCallUserState.ACCEPTED) continue;
                final ZIMCallInvitationEndedInfo info = new ZIMCallInvitationEndedInfo();
                info.caller = call.inviter;
                info.operatedUserID = userID;
                info.extendedData = call.extendedData;
                info.endTime = sent.endTime;
                notifyUser(e.getKey(), (zim, h) -> h.onCallInvitationEnded(zim, info, callID));
            }
        }
    }
}
