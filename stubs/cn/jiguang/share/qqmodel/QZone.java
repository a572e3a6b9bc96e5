// Stand-in for the JShare platform QZone: only its name.
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
