package im.zego.zpns.util;

/**
 * Which push services may be used, and their app credentials.
 */
public class ZPNsConfig {
    public boolean enableFCMPush = false;
    public boolean enableHWPush = false;
    public boolean enableMiPush = false;
    public boolean enableVivoPush = false;
    public boolean enableOppoPush = false;

    public String miAppID;
    public String miAppKey;
    public String oppoAppKey;
    public String oppoAppSecret;
}
