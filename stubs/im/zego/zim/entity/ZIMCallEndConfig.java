// Stand-in for the ZIM SDK call end options.
package im.zego.zim.entity;

public class ZIMCallEndConfig {
}
