/*
 * Holds the item_main2_visitor_center layout's LinearLayout root plus its title and three operate
 * TextViews. The inflate overloads create the tree and route it through bind. bind resolves the
 * four children in a fixed order and either returns a fully populated holder or throws naming the
 * first missing ID.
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
public final class ItemMain2VisitorCenterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView operate1;

    public final TextView operate2;

    public final TextView operate3;

    public final TextView title;

    /**
     * Private constructor; bind supplies all four views only after checking that none is null.
     */
    private ItemMain2VisitorCenterBinding(LinearLayout rootView, TextView operate1, TextView operate2,
                                          TextView operate3, TextView title) {
        this.rootView = rootView;
        this.operate1 = operate1;
        this.operate2 = operate2;
        this.operate3 = operate3;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain2VisitorCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching so the parent can size it, then added explicitly. A
     * null parent combined with attachToParent true would fail at addView.
     */
    public static ItemMain2VisitorCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main2_visitor_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain2VisitorCenterBinding bind(View rootView) {
        int id;
        // Search order is operate1, operate2, operate3, title. If only title is absent, the three
        // operate views are found but unused, and id ends as R.id.title.
        missingId: {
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

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Casting assumes a LinearLayout root; another root type throws ClassCastException
            // here.
            return new ItemMain2VisitorCenterBinding((LinearLayout) rootView, operate1, operate2, operate3,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
