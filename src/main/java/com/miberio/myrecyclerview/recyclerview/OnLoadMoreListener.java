/*
 * Single callback invoked to request loading more items.
 */
package com.miberio.myrecyclerview.recyclerview;

public interface OnLoadMoreListener {

    void onLoadMore();

}
