/*
 * Holds the views of the item_online_chat_left_text layout: ImageViews checkbox and ivPhoto,
 * TextViews content and groupNickname, and the LinearLayout root, also exposed as parent. Both
 * inflate overloads build the row and call bind, which resolves the four ids once and throws
 * naming the first one missing, so a returned object has every field non-null.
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
 * 聊天-左-文字
 */
public final class ItemOnlineChatLeftTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView groupNickname;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * The same object as rootView; bind fills it from the root instead of looking up a child.
     */
    @NonNull
    public final LinearLayout parent;

    private ItemOnlineChatLeftTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull TextView content, @NonNull TextView groupNickname, @NonNull ImageView ivPhoto,
            @NonNull LinearLayout parent) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.content = content;
        this.groupNickname = groupNickname;
        this.ivPhoto = ivPhoto;
        this.parent = parent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineChatLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, leaving the row detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatLeftTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so that bind gets the row itself. With attachToParent true,
        // parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.item_online_chat_left_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatLeftTextBinding bind(@NonNull View rootView) {
        int id;
        // Order is checkbox, content, group_nickname, iv_photo. If content and iv_photo are both
        // absent, the error names content, because the first break skips the rest.
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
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

            // Throws ClassCastException if the root is not a LinearLayout, after every id has been
            // found.
            LinearLayout parent = (LinearLayout) rootView;

            return new ItemOnlineChatLeftTextBinding((LinearLayout) rootView, checkbox, content, groupNickname,
                    ivPhoto, parent);
        }
        // The failing id is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
