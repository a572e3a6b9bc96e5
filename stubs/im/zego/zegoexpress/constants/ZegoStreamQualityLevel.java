// Stand-in for the Zego Express constants ZegoStreamQualityLevel.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT
}
