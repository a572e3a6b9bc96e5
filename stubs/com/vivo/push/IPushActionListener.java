// Stand-in for the vivo push SDK action callback.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
