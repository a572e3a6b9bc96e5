/*
 * Binds the eleven child views of the item_main2_trading_center layout under its LinearLayout
 * root. The children are an image, money, nickname, status and time texts, five operate TextViews
 * and a bottom LinearLayout. Either inflate overload builds the view tree and hands it to bind.
 * bind searches the subtree for each ID and then constructs the holder. Callers reach the children
 * through the final public fields and the whole row through getRoot. A single missing child makes
 * bind throw, and no partial holder is returned.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

/**
 * This class holds references to the views of the layout.
 */
public final class ItemMain2TradingCenterBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A LinearLayout in the layout, distinct from the root returned by getRoot.
     */
    public final LinearLayout bottom;

    public final ImageView img;

    public final TextView money;

    public final TextView nickname;

    /**
     * operate1 through operate5 are five separately looked-up TextViews. Each must exist in the
     * layout or binding fails.
     */
    public final TextView operate1;

    public final TextView operate2;

    public final TextView operate3;

    public final TextView operate4;

    public final TextView operate5;

    public final TextView status;

    public final TextView time;

    /**
     * Private, so bind is the only way to create an instance, and it passes only non-null views.
     */
    private ItemMain2TradingCenterBinding(LinearLayout rootView, LinearLayout bottom, ImageView img,
                                          TextView money, TextView nickname, TextView operate1, TextView operate2,
                                          TextView operate3, TextView operate4, TextView operate5, TextView status,
                                          TextView time) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.img = img;
        this.money = money;
        this.nickname = nickname;
        this.operate1 = operate1;
        this.operate2 = operate2;
        this.operate3 = operate3;
        this.operate4 = operate4;
        this.operate5 = operate5;
        this.status = status;
        this.time = time;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until something
     * adds it to one.
     */
    public static ItemMain2TradingCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call. Attaching happens only through addView
     * when attachToParent is true, which requires a non-null parent.
     */
    public static ItemMain2TradingCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main2_trading_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain2TradingCenterBinding bind(View rootView) {
        int id;
        // Lookups run in the order bottom, img, money, nickname, operate1 to operate5, status,
        // time. Because id is reassigned before each search, the error names the first gap. For
        // example, with operate3 absent, operate1 and operate2 are found and discarded, and the
        // message names R.id.operate3.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = rootView.findViewById(id);
            if (money == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.operate1;
            TextView operate1 = rootView.findViewById(id);
            if (operate1 == null) {
                break missingId;
            }

            id = R.id.operate2;
            TextView operate2 = rootView.findViewById(id);
            if (operate2 == null) {
                break missingId;
            }

            id = R.id.operate3;
            TextView operate3 = rootView.findViewById(id);
            if (operate3 == null) {
                break missingId;
            }

            id = R.id.operate4;
            TextView operate4 = rootView.findViewById(id);
            if (operate4 == null) {
                break missingId;
            }

            id = R.id.operate5;
            TextView operate5 = rootView.findViewById(id);
            if (operate5 == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            return new ItemMain2TradingCenterBinding((LinearLayout) rootView, bottom, img, money, nickname,
                    operate1, operate2, operate3, operate4, operate5, status, time);
        }
        // Converts the failing ID to its resource name for the message. The NullPointerException
        // carries it to the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
