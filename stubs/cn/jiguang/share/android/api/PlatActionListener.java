// Stand-in for the JShare share result callback.
package cn.jiguang.share.android.api;

import java.util.HashMap;

public interface PlatActionListener {
    void onComplete(String platform, int action, HashMap<String, Object> data);

    void onError(String platform, int action, int errorCode, Throwable error);

    void onCancel(String platform, int action);
}
