package im.zego.zpns.entity;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;

import java.io.Serializable;

/**
 * Register message reception structure.
 */
public class ZPNsRegisterMessage implements Serializable {
    /**
     * Push to register the service error code.
     */
    private ZPNsErrorCode errorCode = ZPNsErrorCode.SUCCESS;
    /**
     * the service publishes the registration message.
     */
    private String msg = "";
    /**
     * The registration information returned by the push service.
     */
    private String commandResult;
    /**
     * Push service provider enum type.
     */
    private ZPNsConstants.PushSource pushSource;
    /**
     * Push command type.
     */
    private ZPNsConstants.PushCmdType pushCmdType;
    /**
     * Original push message object.
     */
    private Object pushMessage;

    /**
     * errorCode and msg start as SUCCESS and "" in the builder. A message built without them
     * therefore reports success with an empty text, and passing null explicitly replaces those
     * defaults.
     */
    private ZPNsRegisterMessage(Builder builder) {
        setErrorCode(builder.errorCode);
        setMsg(builder.msg);
        setCommandResult(builder.commandResult);
        setPushCmdType(builder.pushCmdType);
        setPushSource(builder.pushSource);
        setPushMessage(builder.pushMessage);
    }

    /**
     * Create a register message builder.
     *
     * @return <code>{@link ZPNsRegisterMessage.Builder}</code>
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * registration message structure builder.
     */
    public static class Builder {
        /**
         * Same defaults as the fields. A failure must set errorCode explicitly, as the Vivo client
         * does, or it is reported as SUCCESS.
         */
        private ZPNsErrorCode errorCode = ZPNsErrorCode.SUCCESS;
        private String msg = "";
        private String commandResult;
        private ZPNsConstants.PushSource pushSource;
        private ZPNsConstants.PushCmdType pushCmdType;
        private Object pushMessage;

        /**
         * Set the error message to be registered.
         *
         * @param errorCode Message error code.
         * @return <code>{@link ZPNsRegisterMessage.Builder}</code>
         */
        public Builder errorCode(ZPNsErrorCode errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        /**
         * Set the register message.
         *
         * @param msg Register message.
         * @return <code>{@link ZPNsRegisterMessage.Builder}</code>
         */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Set the registration system command return value.
         *
         * @param commandResult The command message returned when the Push service is registered.
         * @return {@link ZPNsRegisterMessage.Builder}
         */
        public Builder commandResult(String commandResult) {
            // May be null, as the Vivo client passes on failure. ZPNsMessageReceiver hands this
            // value to PushIDGenerateTools.getPushID and then overwrites it with the result.
            this.commandResult = commandResult;
            return this;
        }

        /**
         * set the push service name.
         *
         * @param pushSource Push service system name.
         * @return <code>{@link ZPNsRegisterMessage.Builder}</code>
         */
        public Builder pushSource(ZPNsConstants.PushSource pushSource) {
            this.pushSource = pushSource;
            return this;
        }

        /**
         * Set the push command type.
         *
         * @param pushCmdType Push command type.
         * @return <code>{@link ZPNsRegisterMessage.Builder}</code>
         */
        public Builder pushCmdType(ZPNsConstants.PushCmdType pushCmdType) {
            this.pushCmdType = pushCmdType;
            return this;
        }

        /**
         * Set the original push message body.
         *
         * @param pushMessage The original message body.
         * @return <code>{@link ZPNsRegisterMessage.Builder}</code>
         */
        public Builder pushMessage(Object pushMessage) {
            this.pushMessage = pushMessage;
            return this;
        }

        /**
         * Create the registration message object.
         *
         * @return <code>{@link ZPNsRegisterMessage}</code>
         */
        public ZPNsRegisterMessage build() {
            // Returns a new instance on every call.
            return new ZPNsRegisterMessage(this);
        }
    }

    public ZPNsErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ZPNsErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCommandResult() {
        return commandResult;
    }

    /**
     * ZPNsMessageReceiver calls this to swap the provider value for the derived push ID before
     * onRegistered runs.
     */
    public void setCommandResult(String commandResult) {
        this.commandResult = commandResult;
    }

    public ZPNsConstants.PushSource getPushSource() {
        return pushSource;
    }

    public void setPushSource(ZPNsConstants.PushSource pushSource) {
        this.pushSource = pushSource;
    }

    public ZPNsConstants.PushCmdType getPushCmdType() {
        return pushCmdType;
    }

    public void setPushCmdType(ZPNsConstants.PushCmdType pushCmdType) {
        this.pushCmdType = pushCmdType;
    }

    public Object getPushMessage() {
        return pushMessage;
    }

    /**
     * Must hold a serializable object, since this message is sent as a Serializable Intent extra.
     */
    public void setPushMessage(Object pushMessage) {
        this.pushMessage = pushMessage;
    }

    /**
     * Push service ID.
     */
    private String pushID = "";


}
