// Stand-in for the Zego Express room settings.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    /**
     * Whether this user hears of others joining and leaving the room.
     */
    public boolean isUserStatusNotify = false;
}
