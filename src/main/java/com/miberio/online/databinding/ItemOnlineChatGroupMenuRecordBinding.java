/*
 * Holds direct references to the views of the item_online_chat_group_menu_record layout: an
 * ImageView header, a nested LinearLayout layout, TextViews nickname, remark and time, and a plain
 * View underline. Both inflate overloads create the view tree and end in bind, which can also be
 * called on a root that was inflated elsewhere. bind looks up each child by id once, so later code
 * reads the public fields instead of searching the tree again. The root must be a LinearLayout,
 * and every listed id must be present.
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

public final class ItemOnlineChatGroupMenuRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView header;

    /**
     * Found by the id layout inside the root, so it is a different LinearLayout from rootView,
     * which getRoot returns.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView time;

    @NonNull
    public final View underline;

    private ItemOnlineChatGroupMenuRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
            @NonNull LinearLayout layout, @NonNull TextView nickname, @NonNull TextView remark,
            @NonNull TextView time, @NonNull View underline) {
        this.rootView = rootView;
        this.header = header;
        this.layout = layout;
        this.nickname = nickname;
        this.remark = remark;
        this.time = time;
        this.underline = underline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineChatGroupMenuRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout parameters are not resolved against a container
        // and the row is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatGroupMenuRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the row afterwards, because inflating
        // with true would return parent instead of the new row, and bind needs the row. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_online_chat_group_menu_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatGroupMenuRecordBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the first view
        // not found, and no later lookups run.
        int id;
        missingId: {
            id = R.id.header;
            ImageView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.remark;
            TextView remark = rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.underline;
            View underline = rootView.findViewById(id);
            if (underline == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type fails with
            // ClassCastException even when every id was found.
            return new ItemOnlineChatGroupMenuRecordBinding((LinearLayout) rootView, header, layout, nickname, remark,
                    time, underline);
        }
        // Converts the numeric id into its full resource name, so a missing time view is reported
        // by the name of R.id.time rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
