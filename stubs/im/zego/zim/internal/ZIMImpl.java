// Stand-in for the ZIM SDK internal class that receives the push id (set by reflection from PushIDGenerateTools).
package im.zego.zim.internal;

public class ZIMImpl {

    private static String pushID;

    public static void setPushID(String id) {
        pushID = id;
    }

    public static String getPushID() {
        return pushID;
    }
}
