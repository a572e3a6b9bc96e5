package im.zego.zpns.enums;

public enum ZPNsErrorCode {
    SUCCESS,
    /**
     * The push service could not be registered.
     */
    REGISTER_FAILS,
    /**
     * The app ID or app key of the push service is missing.
     */
    APPID_KEY_ERROR,
    /**
     * The push service did not hand out a push ID.
     */
    OBTAIN_PUSH_ID_FAILS
}
