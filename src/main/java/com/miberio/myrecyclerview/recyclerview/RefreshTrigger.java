/*
 * States a pull-to-refresh header reacts to: reset, start with header heights, movement, release,
 * refresh and completion.
 */
package com.miberio.myrecyclerview.recyclerview;

public interface RefreshTrigger {

    //重置
    void onReset();

    //开始
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    void onMove(boolean finished, boolean automatic, int moved);

    void onRefresh();

    void onRelease();

    void onComplete();

}
