// Stand-in for the ZIM SDK message delete options.
package im.zego.zim.entity;

public class ZIMMessageDeleteConfig {

    public boolean isAlsoDeleteServerMessage;
}
