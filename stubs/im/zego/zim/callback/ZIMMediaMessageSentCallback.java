// Stand-in for the ZIM SDK callback ZIMMediaMessageSentCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMMediaMessageSentCallback {
    void onMessageAttached(ZIMMediaMessage message);

    void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize);

    void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo);
}
