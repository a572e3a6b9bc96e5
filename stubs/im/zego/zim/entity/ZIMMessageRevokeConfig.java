// Stand-in for the ZIM SDK revoke options.
package im.zego.zim.entity;

public class ZIMMessageRevokeConfig {

    public ZIMPushConfig pushConfig;
}
