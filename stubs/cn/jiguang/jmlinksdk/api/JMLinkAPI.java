// Stand-in for JPush's deep-link SDK (JMLink): keeps the registered listener and the parameters
// of the last link routed, and answers the listener for each link.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private JMLinkResponse response;
    private final Map<String, String> params = new HashMap<>();
    private boolean answered;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    /** The first link answered since the app started counts as the one that installed it. */
    public void routerV2(Uri uri) {
        if (uri == null) {
            return;
        }
        params.clear();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        JMLinkResponseObj obj = new JMLinkResponseObj();
        obj.uri = uri;
        obj.paramMap = new HashMap<>(params);
        obj.source = uri.getHost();
        obj.type = answered ? JMLinkResponseObj.Type.Open : JMLinkResponseObj.Type.Installation;
        answered = true;
        if (response != null) {
            response.response(obj);
        }
    }

    public String getParam(String name) {
        return params.get(name);
    }
}
