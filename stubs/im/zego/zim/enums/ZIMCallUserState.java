// Stand-in for the ZIM SDK enum ZIMCallUserState (values the app uses).
package im.zego.zim.enums;

public enum ZIMCallUserState {
    INVITING, ACCEPTED, REJECTED, CANCELLED, TIMEOUT
}
