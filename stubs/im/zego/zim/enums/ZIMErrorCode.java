// Stand-in for the ZIM SDK enum ZIMErrorCode (values the app uses).
package im.zego.zim.enums;

public enum ZIMErrorCode {
    SUCCESS, NOT_LOGGED_IN, INVALID_PARAMETER, NOT_FOUND, NOT_A_MEMBER, NO_PERMISSION
}
