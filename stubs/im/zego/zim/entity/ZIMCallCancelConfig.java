// Stand-in for the ZIM SDK call cancel options.
package im.zego.zim.entity;

public class ZIMCallCancelConfig {
}
