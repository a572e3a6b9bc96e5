// Stand-in for the Zego Express constants ZegoPlayerState.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY,
    PLAYING
}
