/*
 * Gives typed access to the item_main4_collect_detail_image layout: a LinearLayout root with two
 * ImageViews, image and ivPhoto, and a tvName TextView. Both inflate overloads end in bind, which
 * locates the three children and builds the holder. If any child is missing, bind throws a
 * NullPointerException carrying its resource name.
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
public final class ItemMain4CollectDetailImageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    public final ImageView ivPhoto;

    public final TextView tvName;

    /**
     * Private; bind is the sole caller and passes only views it has confirmed are non-null.
     */
    private ItemMain4CollectDetailImageBinding(LinearLayout rootView, ImageView image, ImageView ivPhoto,
                                               TextView tvName) {
        this.rootView = rootView;
        this.image = image;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain4CollectDetailImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes layout params during inflation but is not attached to. addView attaches
     * afterwards when asked, which needs a non-null parent.
     */
    public static ItemMain4CollectDetailImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main4_collect_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain4CollectDetailImageBinding bind(View rootView) {
        int id;
        // Checks run image, iv_photo, tv_name. For example, a layout with both images but no
        // tv_name leaves id as R.id.tv_name, and that ID is reported.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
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

            // The root is cast to LinearLayout; a layout with another root type throws
            // ClassCastException here.
            return new ItemMain4CollectDetailImageBinding((LinearLayout) rootView, image, ivPhoto, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
