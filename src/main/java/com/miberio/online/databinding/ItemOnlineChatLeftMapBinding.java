/*
 * Holds the views of the item_online_chat_left_map layout: TextViews address, groupNickname and
 * num, ImageViews checkbox and ivPhoto, and a nested LinearLayout mapView, with the root exposed
 * as parent. inflate creates the row and bind fills every field from it by id. A missing id stops
 * binding with a NullPointerException naming that id, so a returned object always has all fields
 * set.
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
 * 聊天-左-地址
 */
public final class ItemOnlineChatLeftMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView groupNickname;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Found by the id map_view inside the root, so it is a child LinearLayout, distinct from
     * parent and from the root.
     */
    @NonNull
    public final LinearLayout mapView;

    @NonNull
    public final TextView num;

    /**
     * Filled with the cast root, so parent and getRoot return the same view.
     */
    @NonNull
    public final LinearLayout parent;

    private ItemOnlineChatLeftMapBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull ImageView checkbox, @NonNull TextView groupNickname, @NonNull ImageView ivPhoto,
            @NonNull LinearLayout mapView, @NonNull TextView num, @NonNull LinearLayout parent) {
        this.rootView = rootView;
        this.address = address;
        this.checkbox = checkbox;
        this.groupNickname = groupNickname;
        this.ivPhoto = ivPhoto;
        this.mapView = mapView;
        this.num = num;
        this.parent = parent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineChatLeftMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false; the row is left unattached and its layout
        // parameters are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatLeftMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is added to parent by hand, so bind always binds the row. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_online_chat_left_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatLeftMapBinding bind(@NonNull View rootView) {
        int id;
        // Six ids are checked in order, from address to num. id keeps the value of the current
        // check, so a break carries the failing id to the code after the block.
        missingId: {
            id = R.id.address;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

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

            id = R.id.map_view;
            LinearLayout mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = rootView.findViewById(id);
            if (num == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; this happens after
            // every lookup has succeeded.
            LinearLayout parent = (LinearLayout) rootView;

            return new ItemOnlineChatLeftMapBinding((LinearLayout) rootView, address, checkbox, groupNickname, ivPhoto,
                    mapView, num, parent);
        }
        // Builds the message from the resource name of the failing id, for example the name of
        // R.id.num when only num is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
