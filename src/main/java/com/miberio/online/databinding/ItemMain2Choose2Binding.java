/*
 * Gives typed access to the item_main2_choose2 layout: its LinearLayout root, the img ImageView
 * and the name TextView. Both inflate overloads build the view tree and pass it to bind, which
 * finds both children and returns the holder. If either child is absent, bind throws a
 * NullPointerException naming that ID.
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
public final class ItemMain2Choose2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView img;

    public final TextView name;

    private ItemMain2Choose2Binding(LinearLayout rootView, ImageView img, TextView name) {
        this.rootView = rootView;
        this.img = img;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain2Choose2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, and attaches by
     * hand afterwards. Parent must therefore be non-null whenever attachToParent is true.
     */
    public static ItemMain2Choose2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main2_choose2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain2Choose2Binding bind(View rootView) {
        int id;
        // id is set before each search, so breaking out leaves it naming the first view not found.
        // For example, if img is found and name is not, the message names R.id.name.
        missingId: {
            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new ItemMain2Choose2Binding((LinearLayout) rootView, img, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
