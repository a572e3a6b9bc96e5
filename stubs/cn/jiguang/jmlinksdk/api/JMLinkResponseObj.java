// Stand-in for JPush's deep-link SDK (JMLink): what a routed link carries.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public class JMLinkResponseObj {
    public enum Type { Installation, Open }

    public Map<String, String> paramMap;
    public Uri uri;
    public String source;
    public Type type;
}
