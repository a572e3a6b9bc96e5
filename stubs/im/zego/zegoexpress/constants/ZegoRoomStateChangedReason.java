// Stand-in for the Zego Express constants ZegoRoomStateChangedReason.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINED,
    LOGOUT
}
