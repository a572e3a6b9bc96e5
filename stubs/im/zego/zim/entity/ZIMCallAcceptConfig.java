// Stand-in for the ZIM SDK call accept options.
package im.zego.zim.entity;

public class ZIMCallAcceptConfig {
}
