// Stand-in for the JShare platform SinaWeibo: only its name.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
