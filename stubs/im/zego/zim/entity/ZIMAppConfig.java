// Stand-in for the ZIM SDK app credentials given to ZIM.create.
package im.zego.zim.entity;

public class ZIMAppConfig {

    public long appID;
    public String appSign;
}
