package im.zego.zpns.enums;

public class ZPNsConstants {

    /**
     * Push service providers.
     */
    public enum PushSource {
        ZEGO,
        FCM,
        HUAWEI,
        XIAOMI,
        VIVO,
        OPPO
    }

    /**
     * Commands answered by a push service.
     */
    public enum PushCmdType {
        REGISTER,
        UNREGISTER
    }
}
