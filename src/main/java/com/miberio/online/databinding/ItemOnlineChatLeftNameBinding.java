/*
 * Holds the views of the item_online_chat_left_name layout: ImageViews checkbox and ivPhoto,
 * TextViews groupNickname and nickname, and a nested LinearLayout nameView, with the LinearLayout
 * root also exposed as parent. inflate produces the row and bind fills the fields from it by id in
 * a fixed order, failing on the first id it cannot find.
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
 * 聊天-左-人名
 */
public final class ItemOnlineChatLeftNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView groupNickname;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * A child found by the id name_view, not the root; only parent and rootView refer to the root.
     */
    @NonNull
    public final LinearLayout nameView;

    @NonNull
    public final TextView nickname;

    /**
     * The same object as rootView, because bind assigns it from the root without a lookup.
     */
    @NonNull
    public final LinearLayout parent;

    private ItemOnlineChatLeftNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull TextView groupNickname, @NonNull ImageView ivPhoto, @NonNull LinearLayout nameView,
            @NonNull TextView nickname, @NonNull LinearLayout parent) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.groupNickname = groupNickname;
        this.ivPhoto = ivPhoto;
        this.nameView = nameView;
        this.nickname = nickname;
        this.parent = parent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineChatLeftNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatLeftNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the row; it is added to parent
        // only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_online_chat_left_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatLeftNameBinding bind(@NonNull View rootView) {
        int id;
        // Five ids are checked: checkbox, group_nickname, iv_photo, name_view, nickname. For
        // example, if iv_photo is the first one missing, the error names iv_photo and the last two
        // are never looked up.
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

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.name_view;
            LinearLayout nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            // A non-LinearLayout root throws ClassCastException here, after the id checks rather
            // than through the missing-id path.
            LinearLayout parent = (LinearLayout) rootView;

            return new ItemOnlineChatLeftNameBinding((LinearLayout) rootView, checkbox, groupNickname, ivPhoto,
                    nameView, nickname, parent);
        }
        // Reached only through a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
