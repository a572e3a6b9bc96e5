// Stand-in for the JShare platform QQ: only its name.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
