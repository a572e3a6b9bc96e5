/*
 * Lazily created singleton that wraps one ZIM instance. create builds that instance from
 * PlatformConfig and attaches one shared event handler, which hands each SDK event to the matching
 * registered listener: one slot for most events, and lists for peer and group messages. Every
 * query and command goes through zim(), which rebuilds the instance with the stored Application if
 * it was destroyed, and then passes the arguments on. create must therefore run before any other
 * call.
 */
package com.miberio.online.zim;

import android.app.Application;

import com.miberio.online.base.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

import im.zego.zim.ZIM;
import im.zego.zim.ZIMEventHandler;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallEndSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMConversationPinnedStateUpdatedCallback;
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
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationEndedInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallUserStateChangeInfo;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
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
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMediaFileType;

/**
 * The app's single entry to ZIM. It owns the ZIM instance and turns the SDK events into the
 * listener interfaces below; screens register through the set/add methods. Every other call hands
 * straight on to ZIM, whose results arrive on the main thread.
 */
public class ZIMManager {

    /**
     * Set once, under the class lock, by the first sharedInstance call.
     */
    private static ZIMManager sInstance;

    /**
     * Stored so zim() can rebuild the instance after destroy without the caller passing the
     * Application again.
     */
    private Application application;
    /**
     * Null before create and after destroy; zim() recreates it on demand, while logout and destroy
     * act only when it exists.
     */
    private ZIM zim;

    /**
     * This and each single-slot listener below hold only the latest registration: a set call
     * replaces the previous one, and setting null makes that event be dropped.
     */
    private OnConversationChangedCallback conversationChangedCallback;
    // Peer and group listeners are kept in lists: every open chat screen adds itself and removes
    // itself when destroyed.
    private final List<OnReceivePeerMessage> receivePeerMessageCallbacks = new ArrayList<>();
    /**
     * Removal uses equals, so a screen must pass the same object it added; a screen added twice
     * gets every message twice until it is removed twice.
     */
    private final List<OnReceiveGroupMessage> receiveGroupMessageCallbacks = new ArrayList<>();
    private OnRevokedReceivedCallback revokedReceivedCallback;
    private OnMessageReceiptChangedCallback messageReceiptChangedCallback;
    private OnCallInvitationReceivedCallback callInvitationReceivedCallback;
    private OnCallInvitationCancelledCallback callInvitationCancelledCallback;
    private OnCallUserStateChangedCallBack callUserStateChangedCallBack;
    private OnCallInvitationTimeoutCallBack callInvitationTimeoutCallBack;
    private OnCallInvitationEndedCallBack callInvitationEndedCallBack;

    /**
     * Double-checked creation; the instance holds no ZIM until create is called on it.
     */
    public static ZIMManager sharedInstance() {
        if (sInstance == null) {
            synchronized (ZIMManager.class) {
                if (sInstance == null) {
                    sInstance = new ZIMManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Called from the Application; a second call replaces the ZIM and forgets the chat screens of
     * the app before it. After destroy() the next call makes a new ZIM again.
     */
    public void create(Application application) {
        this.application = application;
        // Any earlier instance is destroyed first, so only one ZIM built here is alive at a time
        // and the old one is gone before the new one is created.
        destroy();
        // Only the two lists are cleared; single-slot listeners survive, so screens registered
        // through the set methods keep getting events from the new instance.
        receivePeerMessageCallbacks.clear();
        receiveGroupMessageCallbacks.clear();
        ZIMAppConfig config = new ZIMAppConfig();
        config.appID = PlatformConfig.zegoo_appID;
        config.appSign = PlatformConfig.zegoo_appSign;
        zim = ZIM.create(config, application);
        // Every instance created here gets the same handler object, which reads the listener
        // fields at event time.
        zim.setEventHandler(eventHandler);
    }

    /**
     * Every SDK call goes through here; after destroy, the next call quietly creates and registers
     * a new instance with the stored Application.
     */
    private ZIM zim() {
        if (zim == null) {
            create(application);
        }
        return zim;
    }

    public void login(String userID, String userName, String token, ZIMLoggedInCallback callback) {
        ZIMUserInfo userInfo = new ZIMUserInfo();
        userInfo.userID = userID;
        userInfo.userName = userName;
        // Going through zim() means a login after destroy first recreates the instance; the result
        // arrives only through the callback.
        zim().login(userInfo, token, callback);
    }

    public void logout() {
        // Unlike the other calls, logout does not recreate a destroyed instance; with no instance
        // alive it does nothing.
        if (zim != null) {
            zim.logout();
        }
    }

    public void destroy() {
        if (zim != null) {
            // Nulled after destroying, so the next call through zim() builds a fresh instance
            // instead of using this one.
            zim.destroy();
            zim = null;
        }
    }

    // ------------------------------------------------------------------ listeners

    public void setConversationChangedCallback(OnConversationChangedCallback callback) {
        // Replaces any earlier listener; null stops conversation changes from being passed on.
        conversationChangedCallback = callback;
    }

    public void addReceivePeerMessageCallback(OnReceivePeerMessage callback) {
        // No duplicate check, so adding the same listener twice delivers each message to it twice.
        receivePeerMessageCallbacks.add(callback);
    }

    public void addReceiveGroupMessageCallback(OnReceiveGroupMessage callback) {
        receiveGroupMessageCallbacks.add(callback);
    }

    public void removeReceivePeerMessageCallback(OnReceivePeerMessage callback) {
        // Removes only the first equal entry; a callback that is not in the list is ignored.
        receivePeerMessageCallbacks.remove(callback);
    }

    public void removeReceiveGroupMessageCallback(OnReceiveGroupMessage callback) {
        // Same as for peer listeners: the first equal entry is removed, and a missing one is
        // ignored.
        receiveGroupMessageCallbacks.remove(callback);
    }

    public void setRevokedReceivedCallback(OnRevokedReceivedCallback callback) {
        revokedReceivedCallback = callback;
    }

    public void setMessageReceiptChangedCallback(OnMessageReceiptChangedCallback callback) {
        messageReceiptChangedCallback = callback;
    }

    public void setCallInvitationReceivedCallback(OnCallInvitationReceivedCallback callback) {
        // Only one listener receives incoming call invitations at a time; a later setter call
        // replaces it.
        callInvitationReceivedCallback = callback;
    }

    public void setCallInvitationCancelledCallback(OnCallInvitationCancelledCallback callback) {
        callInvitationCancelledCallback = callback;
    }

    public void setOnCallUserStateChangedCallBack(OnCallUserStateChangedCallBack callback) {
        callUserStateChangedCallBack = callback;
    }

    public void setCallInvitationTimeoutCallBack(OnCallInvitationTimeoutCallBack callback) {
        callInvitationTimeoutCallBack = callback;
    }

    public void setOnCallInvitationEndedCallBack(OnCallInvitationEndedCallBack callback) {
        callInvitationEndedCallBack = callback;
    }

    /**
     * One handler for the manager's whole life; each override reads the current field when the
     * event arrives, so listeners set after create still receive events.
     */
    private final ZIMEventHandler eventHandler = new ZIMEventHandler() {
        @Override
        public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfoList) {
            // The null check lets events arrive while no screen is registered; they are then
            // dropped.
            if (conversationChangedCallback != null) {
                conversationChangedCallback.onConversationChanged(zim, conversationChangeInfoList);
            }
        }

        @Override
        public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
            // Iterates over a copy, so a listener may remove itself or add another during delivery
            // without a ConcurrentModificationException; every listener gets the same list object.
            for (OnReceivePeerMessage callback : new ArrayList<>(receivePeerMessageCallbacks)) {
                callback.onReceivePeerMessage(zim, messageList, fromUserID);
            }
        }

        @Override
        public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromGroupID) {
            // Same copy for group messages; listeners are called in the order they were added.
            for (OnReceiveGroupMessage callback : new ArrayList<>(receiveGroupMessageCallbacks)) {
                callback.onReceiveGroupMessage(zim, messageList, fromGroupID);
            }
        }

        @Override
        public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> messageList) {
            // Revoke notices go to the single registered listener, or nowhere if none is set.
            if (revokedReceivedCallback != null) {
                revokedReceivedCallback.onMessageRevokeReceived(zim, messageList);
            }
        }

        @Override
        public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) {
            // Receipt changes arrive as one list per event and are passed on unchanged.
            if (messageReceiptChangedCallback != null) {
                messageReceiptChangedCallback.onMessageReceiptChanged(zim, infos);
            }
        }

        @Override
        public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
            if (callInvitationReceivedCallback != null) {
                callInvitationReceivedCallback.onCallInvitationReceived(zim, info, callID);
            }
        }

        @Override
        public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
            if (callInvitationCancelledCallback != null) {
                callInvitationCancelledCallback.onCallInvitationCancelled(zim, info, callID);
            }
        }

        @Override
        public void onCallUserStateChanged(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) {
            if (callUserStateChangedCallBack != null) {
                // The SDK's onCallUserStateChanged is passed to a listener method with a different
                // name; the arguments go through unchanged.
                callUserStateChangedCallBack.onCallUserStateChangedCallBack(zim, info, callID);
            }
        }

        @Override
        public void onCallInvitationTimeout(ZIM zim, String callID) {
            if (callInvitationTimeoutCallBack != null) {
                // A timeout carries only the call ID, with no info object.
                callInvitationTimeoutCallBack.onCallInvitationTimeout(zim, callID);
            }
        }

        @Override
        public void onCallInvitationEnded(ZIM zim, ZIMCallInvitationEndedInfo info, String callID) {
            if (callInvitationEndedCallBack != null) {
                // Passed on unchanged, like the other call events; with no listener set it is
                // dropped.
                callInvitationEndedCallBack.onCallInvitationEndedCallBack(zim, info, callID);
            }
        }
    };

    // ------------------------------------------------------------------ conversations

    public void queryConversationList(ZIMConversation nextConversation, int count, ZIMConversationListQueriedCallback callback) {
        // The paging anchor and page size go to ZIM as given; the page arrives through the
        // callback.
        zim().queryConversationList(nextConversation, count, callback);
    }

    /**
     * Deletes the conversation on the server as well.
     */
    public void deleteConversation(ZIMConversation conversation, ZIMConversationDeletedCallback callback) {
        ZIMConversationDeleteConfig config = new ZIMConversationDeleteConfig();
        // Set to true so the server copy of the conversation is removed as well as the local one.
        config.isAlsoDeleteServerConversation = true;
        // Only the conversation's ID and type are passed on, so conversation must not be null.
        zim().deleteConversation(conversation.conversationID, conversation.type, config, callback);
    }

    public void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType type, ZIMConversationPinnedStateUpdatedCallback callback) {
        // The pinned state comes first, then the ID and type, the same order ZIM uses.
        zim().updateConversationPinnedState(isPinned, conversationID, type, callback);
    }

    public void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType type, ZIMConversationNotificationStatusSetCallback callback) {
        zim().setConversationNotificationStatus(status, conversationID, type, callback);
    }

    public void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType type) {
        // No callback is passed, so whether the clear succeeded is not reported here.
        zim().clearConversationUnreadMessageCount(conversationID, type);
    }

    // ------------------------------------------------------------------ messages

    public void sendMessage(ZIMMessage message, String toConversationID, ZIMMessageSendConfig config, ZIMConversationType type, ZIMMessageSentCallback callback) {
        // The arguments are reordered: this method takes config before type, while ZIM takes type
        // first. sendMediaMessage below uses ZIM's order in both places.
        zim().sendMessage(message, toConversationID, type, config, callback);
    }

    public void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType type, ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback) {
        // Upload progress and the result come only through the callback given.
        zim().sendMediaMessage(message, toConversationID, type, config, callback);
    }

    /**
     * Stores a tip in this user's conversation only; "system" is the sender, which the chat
     * screen skips when it looks up group senders.
     */
    public void insertSystemMessage(String message, ZIMConversationType type, String conversationID) {
        ZIMSystemMessage systemMessage = new ZIMSystemMessage();
        // Only the text is filled in; the message's other fields keep their defaults.
        systemMessage.message = message;
        // The sender ID is the literal "system", and no callback is passed, so the result of the
        // insert is not observed here.
        zim().insertMessageToLocalDB(systemMessage, conversationID, type, "system");
    }

    public void queryHistoryMessage(String conversationID, ZIMConversationType type, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        // All paging options come from config; the ID and type pick the conversation.
        zim().queryHistoryMessage(conversationID, type, config, callback);
    }

    public void deleteMessage(String conversationID, ZIMConversationType type, List<ZIMMessage> messageList, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        // The arguments are reordered because ZIM's deleteMessages takes the message list first.
        zim().deleteMessages(messageList, conversationID, type, config, callback);
    }

    public void deleteAllMessage(String conversationID, ZIMConversationType type, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        // Covers every message of one conversation; how far the deletion reaches is up to config.
        zim().deleteAllMessage(conversationID, type, config, callback);
    }

    public void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback) {
        // No conversation ID is passed, because ZIM reads the conversation from the message
        // itself.
        zim().revokeMessage(message, config, callback);
    }

    public void sendMessageReceiptsRead(List<ZIMMessage> messages, String conversationID, ZIMConversationType type, ZIMMessageReceiptsReadSentCallback callback) {
        // Copied into a new ArrayList, so any List implementation can be passed and the caller's
        // own list is not handed to ZIM.
        zim().sendMessageReceiptsRead(new ArrayList<>(messages), conversationID, type, callback);
    }

    public void downloadMediaFile(ZIMMediaMessage message, ZIMMediaFileType fileType, ZIMMediaDownloadedCallback callback) {
        // fileType selects which of the message's files is downloaded; progress and the result
        // come through the callback.
        zim().downloadMediaFile(message, fileType, callback);
    }

    public void searchLocalMessages(String conversationID, ZIMConversationType type, ZIMMessageSearchConfig config, ZIMMessagesSearchedCallback callback) {
        // Searches only messages stored on this device, within one conversation.
        zim().searchLocalMessages(conversationID, type, config, callback);
    }

    public void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback) {
        // Searches locally stored messages across all conversations; the filters come only from
        // config.
        zim().searchGlobalLocalMessages(config, callback);
    }

    // ------------------------------------------------------------------ users

    public void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueriedCallback callback) {
        // The IDs are passed as given; the result comes through the callback.
        zim().queryUsersInfo(userIDs, callback);
    }

    public void updateUserName(String userName, ZIMUserNameUpdatedCallback callback) {
        // Changes the logged-in user's own name, so a login must have completed first.
        zim().updateUserName(userName, callback);
    }

    public void updateUserAvatar(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback) {
        // Passed to ZIM's updateUserAvatarUrl; the URL is sent as given, without any check here.
        zim().updateUserAvatarUrl(userAvatarUrl, callback);
    }

    // ------------------------------------------------------------------ groups

    public void queryGroupList(ZIMGroupListQueriedCallback callback) {
        zim().queryGroupList(callback);
    }

    public void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback) {
        zim().queryGroupInfo(groupID, callback);
    }

    public void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback) {
        // The user ID comes before the group ID, the same order ZIM uses.
        zim().queryGroupMemberInfo(userID, groupID, callback);
    }

    public void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback) {
        // Paging of the member list comes entirely from config.
        zim().queryGroupMemberList(groupID, config, callback);
    }

    public void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback) {
        zim().queryGroupMemberCount(groupID, callback);
    }

    public void searchLocalGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback) {
        // Searches only member data already stored on this device.
        zim().searchLocalGroupMembers(groupID, config, callback);
    }

    public void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback) {
        // The new name comes first and the group ID second, the same order ZIM uses.
        zim().updateGroupName(groupName, groupID, callback);
    }

    public void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback) {
        zim().updateGroupNotice(groupNotice, groupID, callback);
    }

    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        zim().joinGroup(groupID, callback);
    }

    public void inviteUsersIntoGroup(List<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback) {
        zim().inviteUsersIntoGroup(userIDs, groupID, callback);
    }

    public void kickGroupMembers(List<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback) {
        // Every ID in the list is sent to ZIM in one call.
        zim().kickGroupMembers(userIDs, groupID, callback);
    }

    public void transferGroupOwner(String toUserID, String groupID, ZIMGroupOwnerTransferredCallback callback) {
        // The new owner's ID comes first, then the group.
        zim().transferGroupOwner(toUserID, groupID, callback);
    }

    public void dismissGroup(String groupID, ZIMGroupDismissedCallback callback) {
        zim().dismissGroup(groupID, callback);
    }

    // ------------------------------------------------------------------ calls

    public void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {
        // One invitation goes to every ID in the list; ZIM returns the new call ID through the
        // callback.
        zim().callInvite(invitees, config, callback);
    }

    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        zim().callAccept(callID, config, callback);
    }

    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        zim().callReject(callID, config, callback);
    }

    public void callCancel(List<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback) {
        // Needs both the invitees to cancel and the ID of the call they were invited to.
        zim().callCancel(invitees, callID, config, callback);
    }

    public void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback) {
        zim().callEnd(callID, config, callback);
    }

    // ------------------------------------------------------------------ listener interfaces

    public interface OnConversationChangedCallback {
        /**
         * Receives the SDK's change list exactly as delivered to the event handler.
         */
        void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfo);
    }

    public interface OnReceivePeerMessage {
        /**
         * fromUserID is the sender's ID, passed unchanged from the SDK event.
         */
        void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID);
    }

    public interface OnReceiveGroupMessage {
        /**
         * fromGroupID identifies the group; messageList is the same object every listener
         * receives.
         */
        void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromGroupID);
    }

    public interface OnRevokedReceivedCallback {
        void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> messageList);
    }

    public interface OnMessageReceiptChangedCallback {
        void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> messageReceiptInfoList);
    }

    public interface OnCallInvitationReceivedCallback {
        void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID);
    }

    public interface OnCallInvitationCancelledCallback {
        void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID);
    }

    public interface OnCallUserStateChangedCallBack {
        /**
         * The method name differs from the SDK event; the manager's handler forwards
         * onCallUserStateChanged here.
         */
        void onCallUserStateChangedCallBack(ZIM zim, ZIMCallUserStateChangeInfo info, String callID);
    }

    public interface OnCallInvitationTimeoutCallBack {
        /**
         * Called with only the call ID, as the SDK event gives no details.
         */
        void onCallInvitationTimeout(ZIM zim, String callID);
    }

    public interface OnCallInvitationEndedCallBack {
        /**
         * Filled from the SDK's onCallInvitationEnded with the same info object.
         */
        void onCallInvitationEndedCallBack(ZIM zim, ZIMCallInvitationEndedInfo info, String callID);
    }
}
