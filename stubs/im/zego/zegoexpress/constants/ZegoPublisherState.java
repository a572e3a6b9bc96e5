// Stand-in for the Zego Express constants ZegoPublisherState.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH,
    PUBLISHING
}
