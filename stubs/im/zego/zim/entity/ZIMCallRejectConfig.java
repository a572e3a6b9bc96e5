// Stand-in for the ZIM SDK call reject options.
package im.zego.zim.entity;

public class ZIMCallRejectConfig {
}
