/*
 * Holds the views of the item_main2_choose3 layout: a LinearLayout root with an img ImageView and
 * a name TextView. The inflate overloads build the tree and delegate to bind. bind looks up img,
 * then name, and fails fast if either is missing.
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
public final class ItemMain2Choose3Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView img;

    public final TextView name;

    private ItemMain2Choose3Binding(LinearLayout rootView, ImageView img, TextView name) {
        this.rootView = rootView;
        this.img = img;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain2Choose3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate lets a non-null parent set the root's layout params without
     * attaching. The explicit addView then attaches only when asked, which needs a non-null
     * parent.
     */
    public static ItemMain2Choose3Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main2_choose3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain2Choose3Binding bind(View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor and reaches the error path
        // with id still holding the ID that failed. The first gap in the order img, name is the
        // one reported.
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

            return new ItemMain2Choose3Binding((LinearLayout) rootView, img, name);
        }
        // getResourceName turns the numeric ID into its full resource name for the error text. It
        // throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
