/*
 * Maps each item to a view type, and each view type to a layout.
 */
package com.miberio.myrecyclerview.support;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int viewType);

    int getItemViewType(int position, T msg);
}
