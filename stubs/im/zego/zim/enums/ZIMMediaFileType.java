// Stand-in for the ZIM SDK enum ZIMMediaFileType (values the app uses).
package im.zego.zim.enums;

public enum ZIMMediaFileType {
    ORIGINAL_FILE, LARGE_IMAGE
}
