// Stand-in for the Zego Express constants ZegoUpdateType.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD,
    DELETE
}
