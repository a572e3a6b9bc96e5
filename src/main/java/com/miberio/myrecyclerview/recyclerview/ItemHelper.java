/*
 * Callbacks for removing an item and moving one between adapter positions.
 */
package com.miberio.myrecyclerview.recyclerview;

public interface ItemHelper {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);

}
