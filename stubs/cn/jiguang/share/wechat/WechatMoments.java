// Stand-in for the JShare platform WechatMoments: only its name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
