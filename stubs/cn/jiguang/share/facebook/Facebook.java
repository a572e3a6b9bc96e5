// Stand-in for the JShare platform Facebook: only its name.
package cn.jiguang.share.facebook;

public class Facebook {
    public static final String Name = "Facebook";
}
