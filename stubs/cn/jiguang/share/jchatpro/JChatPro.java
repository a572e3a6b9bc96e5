// Stand-in for the JShare platform JChatPro: only its name.
package cn.jiguang.share.jchatpro;

public class JChatPro {
    public static final String Name = "JChatPro";
}
