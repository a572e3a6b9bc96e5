/*
 * Binds the item_main4_collect layout's LinearLayout root and nine children: content, nickname,
 * time and title texts, three ImageViews, an imgParent LinearLayout and a LinearLayout whose ID is
 * parent. inflate creates the tree, and bind resolves each child by ID and builds the holder.
 * Every child is required, so a layout lacking any of them makes bind throw instead of returning.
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
public final class ItemMain4CollectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView content;

    public final ImageView img1;

    public final ImageView img2;

    public final ImageView img3;

    /**
     * A LinearLayout child separate from the root; img1 to img3 are looked up independently of it,
     * anywhere in the subtree.
     */
    public final LinearLayout imgParent;

    public final TextView nickname;

    /**
     * The child with ID R.id.parent, unrelated to the ViewGroup parameter named parent in inflate.
     * That parameter is only the container used for layout params and attaching.
     */
    public final LinearLayout parent;

    public final TextView time;

    public final TextView title;

    private ItemMain4CollectBinding(LinearLayout rootView, TextView content, ImageView img1, ImageView img2,
                                    ImageView img3, LinearLayout imgParent, TextView nickname, LinearLayout parent,
                                    TextView time, TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.imgParent = imgParent;
        this.nickname = nickname;
        this.parent = parent;
        this.time = time;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain4CollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Here parent is the container, not the field of the same name. Inflation never attaches, and
     * addView runs only when attachToParent is true, so parent must be non-null in that case.
     */
    public static ItemMain4CollectBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main4_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain4CollectBinding bind(View rootView) {
        int id;
        // IDs are tried in the order content, img1, img2, img3, img_parent, nickname, parent,
        // time, title. For example, if img2 is missing, content and img1 are found, id is left as
        // R.id.img2, and that name appears in the exception.
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = rootView.findViewById(id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img_parent;
            LinearLayout imgParent = rootView.findViewById(id);
            if (imgParent == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.parent;
            LinearLayout parent = rootView.findViewById(id);
            if (parent == null) {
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

            // Runs only when all nine lookups succeeded. It requires the root to be a
            // LinearLayout.
            return new ItemMain4CollectBinding((LinearLayout) rootView, content, img1, img2, img3,
                    imgParent, nickname, parent, time, title);
        }
        // Reached only through a break, so id is the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
