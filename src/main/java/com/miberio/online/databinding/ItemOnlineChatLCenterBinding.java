/*
 * Wraps the item_online_chat_l_center layout, whose LinearLayout root holds a single TextView msg.
 * Both inflate overloads call bind, which finds msg once and fails at once if it is absent.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemOnlineChatLCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView msg;

    private ItemOnlineChatLCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView msg) {
        this.rootView = rootView;
        this.msg = msg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineChatLCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatLCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is added by hand so that bind receives the row rather than the parent.
        // attachToParent set to true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_online_chat_l_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatLCenterBinding bind(@NonNull View rootView) {
        // With only one required view, the check is a plain if instead of a labeled block.
        int id = R.id.msg;
        TextView msg = rootView.findViewById(id);
        if (msg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ItemOnlineChatLCenterBinding((LinearLayout) rootView, msg);
    }
}
