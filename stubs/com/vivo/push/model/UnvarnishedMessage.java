// Stand-in for the vivo push SDK pass-through message: the fields the app reads.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UnvarnishedMessage implements Serializable {
    private String message;
    private HashMap<String, String> params = new HashMap<>();

    public String getMessage() {
        return message;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
