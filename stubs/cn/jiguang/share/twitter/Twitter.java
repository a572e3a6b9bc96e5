// Stand-in for the JShare platform Twitter: only its name.
package cn.jiguang.share.twitter;

public class Twitter {
    public static final String Name = "Twitter";
}
