// Stand-in for the ZIM SDK history paging: count messages before (reverse) or after nextMessage.
package im.zego.zim.entity;

public class ZIMMessageQueryConfig {

    public ZIMMessage nextMessage;
    public int count;
    public boolean reverse;
}
