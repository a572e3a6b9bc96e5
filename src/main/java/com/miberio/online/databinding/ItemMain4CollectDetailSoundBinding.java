/*
 * Holds the item_main4_collect_detail_sound layout's LinearLayout root with an ivPhoto ImageView,
 * a tvName TextView and a LinearLayout with ID video_view. inflate builds the tree and bind
 * resolves the three children. A missing child stops binding with a NullPointerException that
 * names it.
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
public final class ItemMain4CollectDetailSoundBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivPhoto;

    public final TextView tvName;

    /**
     * Looked up as a LinearLayout, so the view with this ID must be a LinearLayout or a subclass
     * of it.
     */
    public final LinearLayout videoView;

    /**
     * Called only from bind once all three lookups have returned non-null views.
     */
    private ItemMain4CollectDetailSoundBinding(LinearLayout rootView, ImageView ivPhoto, TextView tvName,
                                               LinearLayout videoView) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.videoView = videoView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMain4CollectDetailSoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation leaves the view unattached and adds it only when attachToParent is true. Attaching
     * without a parent therefore fails at addView.
     */
    public static ItemMain4CollectDetailSoundBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main4_collect_detail_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMain4CollectDetailSoundBinding bind(View rootView) {
        int id;
        // The order is iv_photo, tv_name, video_view. Because id is reassigned before each search,
        // a missing video_view is reported even when the first two views exist.
        missingId: {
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

            id = R.id.video_view;
            LinearLayout videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            return new ItemMain4CollectDetailSoundBinding((LinearLayout) rootView, ivPhoto, tvName, videoView);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
