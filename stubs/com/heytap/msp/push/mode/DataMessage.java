// Stand-in for the OPPO push SDK data message: the fields the app reads.
package com.heytap.msp.push.mode;

import java.io.Serializable;

public class DataMessage implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
