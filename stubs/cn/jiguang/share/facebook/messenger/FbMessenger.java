// Stand-in for the JShare platform FbMessenger: only its name.
package cn.jiguang.share.facebook.messenger;

public class FbMessenger {
    public static final String Name = "FbMessenger";
}
