// Stand-in for the ZIM SDK callback ZIMMediaDownloadedCallback.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMMediaDownloadedCallback {
    void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize);

    void onMediaDownloaded(ZIMMediaMessage message, ZIMError errorInfo);
}
