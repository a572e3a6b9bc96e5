// Stand-in for the ZIM SDK enum ZIMCallInvitationMode (values the app uses).
package im.zego.zim.enums;

public enum ZIMCallInvitationMode {
    ADVANCED
}
