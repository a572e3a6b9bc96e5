// Stand-in for the JShare platform WechatFavorite: only its name.
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
