// Stand-in for the JShare platform SinaWeiboMessage: only its name.
package cn.jiguang.share.weibo;

public class SinaWeiboMessage {
    public static final String Name = "SinaWeiboMessage";
}
