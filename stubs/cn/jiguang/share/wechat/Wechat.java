// Stand-in for the JShare platform Wechat: only its name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
