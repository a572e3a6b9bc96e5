// Stand-in for the ZIM SDK offline push settings (a receiver who is offline gets them as a notification).
package im.zego.zim.entity;

public class ZIMPushConfig {

    public String title = "";
    public String content = "";
    public String payload = "";
    public String resourcesID = "";
}
