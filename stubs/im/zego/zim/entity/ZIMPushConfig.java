// Stand-in for the ZIM SDK offline push settings (kept with the message, no push is sent).
package im.zego.zim.entity;

public class ZIMPushConfig {

    public String title = "";
    public String content = "";
    public String payload = "";
    public String resourcesID = "";
}
