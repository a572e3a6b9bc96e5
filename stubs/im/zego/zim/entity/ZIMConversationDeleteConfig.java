// Stand-in for the ZIM SDK conversation delete options.
package im.zego.zim.entity;

public class ZIMConversationDeleteConfig {

    public boolean isAlsoDeleteServerConversation;
}
