// Stand-in for the Xiaomi push SDK message: the fields the app reads.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String title;
    private String content;
    private String description;
    private int notifyId;
    private HashMap<String, String> extra = new HashMap<>();

    public MiPushMessage() {
    }

    /** A notification message: the text shows as its description, the payload is its content. */
    MiPushMessage(int notifyId, String title, String description, String payload) {
        this.notifyId = notifyId;
        this.title = title;
        this.description = description;
        this.content = payload;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
