// Stand-in for the vivo push SDK notification message: the fields the app reads.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage implements Serializable {
    private String title;
    private String content;
    private long msgId;
    private HashMap<String, String> params = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getMsgId() {
        return msgId;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
