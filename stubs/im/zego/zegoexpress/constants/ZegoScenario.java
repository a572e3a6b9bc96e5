// Stand-in for the Zego Express constants ZegoScenario.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    STANDARD_VIDEO_CALL,
    STANDARD_VOICE_CALL
}
