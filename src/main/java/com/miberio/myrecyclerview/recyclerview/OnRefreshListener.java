/*
 * Single callback invoked when a refresh is requested.
 */
package com.miberio.myrecyclerview.recyclerview;

public interface OnRefreshListener {

    void onRefresh();

}
