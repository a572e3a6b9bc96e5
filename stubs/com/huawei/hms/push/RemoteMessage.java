// Stand-in for the Huawei push SDK message: the fields the app reads.
package com.huawei.hms.push;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Nothing in this stub sets these fields, unlike HMS, which fills them from the received message,
 * so getDataOfMap stays empty.
 */
public class RemoteMessage implements Serializable {
    private String data;
    private HashMap<String, String> dataOfMap = new HashMap<>();
    private String from;
    private String to;
    private String messageId;
    private long sentTime;
    private int messageType;
    private int ttl;
    private String token;
    private Notification notification;

    public static class Notification implements Serializable {
        private String title;
        private String body;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public String getData() {
        return data;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getTtl() {
        return ttl;
    }

    public String getToken() {
        return token;
    }
}
