/*
 * Wraps the item_main4_balance layout: a LinearLayout root with money, time and title TextViews.
 * inflate produces the tree and bind resolves the three children. If any child is missing, bind
 * throws a NullPointerException with that child's resource name.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

/**
 * This class holds references to the views of the layout.
 */
public final class ItemMain4BalanceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView money;

    public final TextView time;

    public final TextView title;

    /**
     * Only bind calls this, so money, time and title are non-null once an instance exists.
     */
    private ItemMain4BalanceBinding(LinearLayout rootView, TextView money, TextView time, TextView title) {
        this.rootView = rootView;
        this.money = money;
        this.time = time;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain4BalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches via addView only on request. This keeps the
     * parent's layout params while letting the caller choose when to add, as RecyclerView-style
     * adapters need. A non-null parent is required when attaching.
     */
    public static ItemMain4BalanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main4_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain4BalanceBinding bind(View rootView) {
        int id;
        // id always names the view currently being sought. Breaking out after a failed lookup
        // therefore reports that view, checked in the order money, time, title.
        missingId: {
            id = R.id.money;
            TextView money = rootView.findViewById(id);
            if (money == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemMain4BalanceBinding((LinearLayout) rootView, money, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
