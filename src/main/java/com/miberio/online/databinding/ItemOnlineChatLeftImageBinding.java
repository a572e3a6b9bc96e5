/*
 * Holds the views of the item_online_chat_left_image layout: ImageViews checkbox, image and
 * ivPhoto, a TextView groupNickname, and the LinearLayout root, exposed as parent. Both inflate
 * overloads produce a row and hand it to bind, which resolves the four ids in order and throws
 * naming the first one that is absent.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

/**
 * 聊天-左-图片
 */
public final class ItemOnlineChatLeftImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView groupNickname;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * The same object as rootView, because bind fills it from the root rather than looking up a
     * child.
     */
    @NonNull
    public final LinearLayout parent;

    private ItemOnlineChatLeftImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull TextView groupNickname, @NonNull ImageView image, @NonNull ImageView ivPhoto,
            @NonNull LinearLayout parent) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.groupNickname = groupNickname;
        this.image = image;
        this.ivPhoto = ivPhoto;
        this.parent = parent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineChatLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the row's layout parameters are not resolved against a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatLeftImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the row and not the parent. Passing attachToParent
        // true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_online_chat_left_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatLeftImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is checkbox, group_nickname, image, iv_photo. For example, with image and
        // iv_photo both absent, the error reports image.
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.group_nickname;
            TextView groupNickname = rootView.findViewById(id);
            if (groupNickname == null) {
                break missingId;
            }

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

            // A root that is not a LinearLayout throws ClassCastException here, after all four ids
            // were found.
            LinearLayout parent = (LinearLayout) rootView;

            return new ItemOnlineChatLeftImageBinding((LinearLayout) rootView, checkbox, groupNickname, image, ivPhoto,
                    parent);
        }
        // Runs only after a break, using the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
