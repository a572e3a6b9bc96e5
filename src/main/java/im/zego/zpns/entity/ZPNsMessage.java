package im.zego.zpns.entity;

import android.os.Parcel;

import im.zego.zpns.enums.ZPNsConstants;

import java.io.Serializable;

import push.enums.ZPNsType;

/**
 * Push message structure.
 */
public class ZPNsMessage implements Serializable {
    /**
     * Push title.
     */
    private String title;
    /**
     * Push description.
     */
    private String content;
    /**
     * Push type.
     */
    private ZPNsType pushType;
    /**
     * Push service provider enum type.
     */
    private ZPNsConstants.PushSource pushSource;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    /**
     * Defaults to 0 unless the builder or the setter assigns one.
     */
    private int notifyId;

    /**
     * Reads only title and then content, in the order they were written. Every other field keeps
     * its default: null, or 0 for notifyId.
     */
    protected ZPNsMessage(Parcel in) {
        title = in.readString();
        content = in.readString();
    }
    /**
     * Original push message object.
     */
    private Object pushMessage;

    /**
     * Push extra message.
     */
    private String extras;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ZPNsType getPushType() {
        return pushType;
    }

    public void setPushType(ZPNsType pushType) {
        this.pushType = pushType;
    }

    public ZPNsConstants.PushSource getPushSource() {
        return pushSource;
    }

    public void setPushSource(ZPNsConstants.PushSource pushSource) {
        this.pushSource = pushSource;
    }

    public Object getPushMessage() {
        return pushMessage;
    }

    /**
     * The class is Serializable and travels in Intent extras. Whatever is stored here must itself
     * be serializable, or writing the message fails.
     */
    public void setPushMessage(Object pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    /**
     * Copies every builder field. Changing the builder after build() does not alter a message
     * already built.
     */
    private ZPNsMessage(Builder builder) {
        setTitle(builder.title);
        setContent(builder.content);
        setPushType(builder.pushType);
        setPushSource(builder.pushSource);
        setPushMessage(builder.pushMessage);
        setExtras(builder.extras);
        setNotifyId(builder.notifyId);
    }

    /**
     * Create a push message builder.
     * @return <code>{@link ZPNsMessage.Builder}</code>
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * pushType and pushSource must both be set, because name() is called on each and throws
     * NullPointerException on null. Other null fields just print as "null".
     */
    @Override
    public String toString() {
        return "{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extras='" + extras + '\'' +
                ", pushType='" + pushType.name() + '\'' +
                ", pushSource='" + pushSource.name() + '\'' +
                ", pushMessage='" + pushMessage + '\'' +
                '}';
    }

    /**
     * push message builder.
     */
    public static class Builder {
        private String title;
        private String content;
        private ZPNsType pushType;
        private ZPNsConstants.PushSource pushSource;
        private Object pushMessage;
        private String extras;
        /**
         * Left at 0 when notifyId() is never called.
         */
        private int notifyId;

        /**
         * Sets the title to the push message.
         * @param title notification ‘s title.
         * @return <code>{@link ZPNsMessage.Builder}</code>
         */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the content of the push message.
         * @param content push the content of the message.
         * @return <code>{@link ZPNsMessage.Builder}</code>
         */
        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Sets the type of push.
         * @param pushType push type.
         * @return <code>{@link ZPNsMessage.Builder}</code>
         */
        public Builder pushType(ZPNsType pushType) {
            this.pushType = pushType;
            return this;
        }

        /**
         * Sets the push provider name.
         * @param pushSource push provider.
         * @return <code>{@link ZPNsMessage.Builder}</code>
         */
        public Builder pushSource(ZPNsConstants.PushSource pushSource) {
            this.pushSource = pushSource;
            return this;
        }

        /**
         * set the original push message body.
         * @param pushMessage the original message body.
         * @return <code>{@link ZPNsMessage.Builder}</code>
         */
        public Builder pushMessage(Object pushMessage) {
            this.pushMessage = pushMessage;
            return this;
        }

        /**
         * set additional information.
         * @param extras additional message.
         * @return <code>{@link ZPNsMessage.Builder}</code>
         */
        public Builder extras(String extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Set the notification ID.
         * @param notifyId Unique ID for notification push.
         * @return <code>{@link ZPNsMessage.Builder}</code>
         */
        public Builder notifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }


        /**
         * create <code>{@link ZPNsMessage}</code> object.
         * @return <code>{@link ZPNsMessage}</code>
         */
        public ZPNsMessage build() {
            // Each call returns a new message, so one builder can produce several independent
            // copies.
            return new ZPNsMessage(this);
        }
    }

}
