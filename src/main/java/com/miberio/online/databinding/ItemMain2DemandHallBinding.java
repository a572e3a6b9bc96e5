/*
 * Holds the seven child views of the item_main2_demand_hall layout under its LinearLayout root.
 * The fields cover the header image, name, circle name, content and time texts, a newFriend
 * LinearLayout and an underline view. inflate creates the tree, and bind resolves every child
 * before building the immutable holder. Any child that cannot be found aborts binding with a
 * NullPointerException carrying that view's resource name.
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
public final class ItemMain2DemandHallBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView circleName;

    public final TextView content;

    public final ImageView header;

    public final TextView name;

    public final LinearLayout newFriend;

    public final TextView time;

    /**
     * Typed as plain View, so the underline lookup succeeds whatever widget class the layout uses
     * for it.
     */
    public final View underline;

    /**
     * Private; instances come only from bind, which guarantees that every field is non-null.
     */
    private ItemMain2DemandHallBinding(LinearLayout rootView, TextView circleName, TextView content,
                                       ImageView header, TextView name, LinearLayout newFriend, TextView time,
                                       View underline) {
        this.rootView = rootView;
        this.circleName = circleName;
        this.content = content;
        this.header = header;
        this.name = name;
        this.newFriend = newFriend;
        this.time = time;
        this.underline = underline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain2DemandHallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used during inflation only for layout params, since attachToRoot is false.
     * Attaching happens afterwards through addView, so a null parent with attachToParent true
     * cannot work.
     */
    public static ItemMain2DemandHallBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main2_demand_hall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain2DemandHallBinding bind(View rootView) {
        int id;
        // Children are checked in the order circle_name, content, header, name, new_friend, time,
        // underline, and the first absent one is reported. For example, if time is missing, the
        // six lookups before it succeed but their results are dropped.
        missingId: {
            id = R.id.circle_name;
            TextView circleName = rootView.findViewById(id);
            if (circleName == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.new_friend;
            LinearLayout newFriend = rootView.findViewById(id);
            if (newFriend == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.underline;
            View underline = rootView.findViewById(id);
            if (underline == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null. The root is cast to
            // LinearLayout, which throws if the layout's root is another type.
            return new ItemMain2DemandHallBinding((LinearLayout) rootView, circleName, content, header,
                    name, newFriend, time, underline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
