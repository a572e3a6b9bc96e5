/*
 * Wraps the ZIM SDK's sending calls for text, custom-typed and media messages. Each method builds
 * a ZIMMessageSendConfig that asks for a receipt and attaches a push notification. The
 * notification has a fixed title and payload, and its resourcesID is the target conversation ID.
 * The message goes to ZIMManager.sharedInstance(), and an anonymous callback forwards every SDK
 * event to the caller's callback only when that callback is not null. Media sends choose a video,
 * audio or image message from the extension text in the download URL.
 */
package com.miberio.online.zim;

import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.utils.FileUtils;

import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMAudioMessage;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMImageMessage;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMPushConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMVideoMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessagePriority;

public class SendMessageUtils {

    private static final String TAG = "SendMessageUtils";

    /**
     * 发送消息
     */
    public static void sendMessage(final String toConversationID, String message, ZIMConversationType type, ZIMMessageSentCallback callback) {
        // Create a text message object
        ZIMTextMessage textMessage = new ZIMTextMessage();
        // First set the message content, and then modify the corresponding message attributes
        textMessage.message = message;

        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        // 设置 hasReceipt 为 true，设置消息回执
        config.hasReceipt = true;
        // Plain text is sent at LOW priority; video and audio media use HIGH.
        config.priority = ZIMMessagePriority.LOW;

        //设置推送
        ZIMPushConfig pushConfig = new ZIMPushConfig();
        //推送标题
        pushConfig.title = "伊梦元";
        //推送内容
        pushConfig.content = message;
        pushConfig.payload = "点击打开查看更多";//携带额外参数用来标识查看更多
        // resourcesID carries the conversation ID, tying the push to the conversation it came
        // from.
        pushConfig.resourcesID = toConversationID;

        config.pushConfig = pushConfig;

        // The wrapper exists so callers may pass a null callback; events are then dropped instead
        // of calling a null reference.
        ZIMManager.sharedInstance().sendMessage(textMessage, toConversationID, config, type, new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage message) {
                if (callback != null) {
                    callback.onMessageAttached(message);
                }
            }

            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                if (callback != null) {
                    callback.onMessageSent(message, errorInfo);
                }
            }
        });
    }

    /**
     * 发送自定义消息
     */
    public static void sendCustomMessage(CustomType customType, String message, final String toConversationID, ZIMConversationType type, ZIMMessageSentCallback callback) {

        // The enum's int value becomes the custom message's type, which the receiver can use to
        // tell custom payloads apart.
        int messageType = customType.value;

        // Create a custom message object
        ZIMCustomMessage customMessage = new ZIMCustomMessage(message, messageType);

        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        // 设置 hasReceipt 为 true，设置消息回执
        config.hasReceipt = true;
        config.priority = ZIMMessagePriority.LOW;

        //设置推送
        ZIMPushConfig pushConfig = new ZIMPushConfig();
        //推送标题
        pushConfig.title = "伊梦元";
        //推送内容
        pushConfig.content = message;
        pushConfig.payload = "点击打开查看更多";//携带额外参数用来标识查看更多
        pushConfig.resourcesID = toConversationID;

        config.pushConfig = pushConfig;

        // Forwards attach and sent events the same way as sendMessage.
        ZIMManager.sharedInstance().sendMessage(customMessage, toConversationID, config, type, new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage message) {
                if (callback != null) {
                    callback.onMessageAttached(message);
                }
            }

            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                if (callback != null) {
                    callback.onMessageSent(message, errorInfo);
                }
            }
        });
    }

    /**
     * 发送媒体消息（视频、音频或图片）
     */
    public static void sendMediaMessage(String url, String downLoadUrl, String videoFirst, final String conversationID, ZIMConversationType type, ZIMMediaMessageSentCallback callback) {
        // Unlike the text paths, the push content here is a fixed label rather than the media
        // itself. Priority is set per branch below.
        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        // 设置 hasReceipt 为 true，设置消息回执
        config.hasReceipt = true;

        //设置推送
        ZIMPushConfig pushConfig = new ZIMPushConfig();
        //推送标题
        pushConfig.title = "伊梦元";
        //推送内容
        pushConfig.content = "富文本消息";
        pushConfig.payload = "点击打开查看更多";//携带额外参数用来标识查看更多
        pushConfig.resourcesID = conversationID;

        config.pushConfig = pushConfig;

        // The branch depends only on a case-sensitive substring test of downLoadUrl. For example,
        // "a.mp4?t=1" is sent as video and "b.mp3" as audio, while "c.MP4" or any other URL is
        // sent as an image. A null downLoadUrl throws before anything is sent.
        if (downLoadUrl.contains(".mp4")) {
            config.priority = ZIMMessagePriority.HIGH;

            // Duration is read from the url argument, the file the message is built from, not from
            // the download URL.
            long duration = FileUtils.getVedioTotalTime(url);

            ZIMVideoMessage videoMessage = new ZIMVideoMessage(url,
                    duration);
            // The video message carries both the media download URL and the first-frame URL given
            // by videoFirst.
            videoMessage.setFileDownloadUrl(downLoadUrl);
            videoMessage.setVideoFirstFrameDownloadUrl(videoFirst);

            ZIMManager.sharedInstance().sendMediaMessage(videoMessage, conversationID, type, config, new ZIMMediaMessageSentCallback() {
                @Override
                public void onMessageAttached(ZIMMediaMessage message) {
                    if (callback != null) {
                        callback.onMessageAttached(message);
                    }
                }

                @Override
                public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                    if (callback != null) {
                        callback.onMediaUploadingProgress(message, currentFileSize, totalFileSize);
                    }
                }

                @Override
                public void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo) {
                    if (callback != null) {
                        callback.onMessageSent(message, errorInfo);
                    }
                }
            });

        } else  if (downLoadUrl.contains(".mp3")) {
            config.priority = ZIMMessagePriority.HIGH;

            // Audio reuses the same FileUtils duration helper as video, again on url.
            long duration = FileUtils.getVedioTotalTime(url);

            ZIMAudioMessage audioMessage = new ZIMAudioMessage(url,
                    duration);
            // Audio gets only a download URL; videoFirst is not used in this branch.
            audioMessage.setFileDownloadUrl(downLoadUrl);

            // Besides attach and sent events, the media callback also forwards upload progress as
            // current and total file sizes.
            ZIMManager.sharedInstance().sendMediaMessage(audioMessage, conversationID, type, config, new ZIMMediaMessageSentCallback() {
                @Override
                public void onMessageAttached(ZIMMediaMessage message) {
                    if (callback != null) {
                        callback.onMessageAttached(message);
                    }
                }

                @Override
                public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                    if (callback != null) {
                        callback.onMediaUploadingProgress(message, currentFileSize, totalFileSize);
                    }
                }

                @Override
                public void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo) {
                    if (callback != null) {
                        callback.onMessageSent(message, errorInfo);
                    }
                }
            });

        } else {
            // Images go at LOW priority, matching plain text.
            config.priority = ZIMMessagePriority.LOW;

            // The image message is built from url alone, with the remote copy set through
            // setFileDownloadUrl.
            ZIMImageMessage imageMessage = new ZIMImageMessage(url);

            imageMessage.setFileDownloadUrl(downLoadUrl);

            // Relays attach, upload progress and sent events to the caller's callback when it is
            // present, like the other two branches.
            ZIMManager.sharedInstance().sendMediaMessage(imageMessage, conversationID, type, config, new ZIMMediaMessageSentCallback() {
                @Override
                public void onMessageAttached(ZIMMediaMessage message) {
                    if (callback != null) {
                        callback.onMessageAttached(message);
                    }
                }

                @Override
                public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                    if (callback != null) {
                        callback.onMediaUploadingProgress(message, currentFileSize, totalFileSize);
                    }
                }

                @Override
                public void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo) {
                    if (callback != null) {
                        callback.onMessageSent(message, errorInfo);
                    }
                }
            });
        }
    }
}
