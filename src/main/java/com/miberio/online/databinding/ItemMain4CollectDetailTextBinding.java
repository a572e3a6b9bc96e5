/*
 * Wraps the item_main4_collect_detail_text layout: a LinearLayout root with a content TextView, an
 * ivPhoto ImageView and a tvName TextView. Either inflate overload feeds the inflated tree to
 * bind. bind finds each child and returns the holder, or throws if any is missing.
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
public final class ItemMain4CollectDetailTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView content;

    public final ImageView ivPhoto;

    public final TextView tvName;

    /**
     * Private constructor; bind guarantees that content, ivPhoto and tvName are non-null before
     * calling it.
     */
    private ItemMain4CollectDetailTextBinding(LinearLayout rootView, TextView content, ImageView ivPhoto,
                                              TextView tvName) {
        this.rootView = rootView;
        this.content = content;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain4CollectDetailTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params while attachToRoot stays false. Attaching happens through
     * addView, so a non-null parent is needed whenever attachToParent is true.
     */
    public static ItemMain4CollectDetailTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main4_collect_detail_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain4CollectDetailTextBinding bind(View rootView) {
        int id;
        // Lookups go content, iv_photo, tv_name, and the first null result exits the block. For
        // example, if content is missing, neither later lookup runs and id is R.id.content.
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Requires the inflated root to be a LinearLayout; otherwise this cast throws.
            return new ItemMain4CollectDetailTextBinding((LinearLayout) rootView, content, ivPhoto, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
