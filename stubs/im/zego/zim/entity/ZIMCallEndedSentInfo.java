// Stand-in for the ZIM SDK call end result.
package im.zego.zim.entity;

public class ZIMCallEndedSentInfo {

    public long endTime;
}
