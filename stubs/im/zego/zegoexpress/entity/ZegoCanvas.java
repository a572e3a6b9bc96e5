// Stand-in for the Zego Express render target: keeps the view; nothing is drawn into it.
package im.zego.zegoexpress.entity;

import android.view.View;

public class ZegoCanvas {
    public View view;

    public ZegoCanvas(View view) {
        this.view = view;
    }
}
