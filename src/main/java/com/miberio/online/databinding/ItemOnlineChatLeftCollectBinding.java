/*
 * Holds the views of the item_online_chat_left_collect layout: ImageViews checkbox and ivPhoto, a
 * nested LinearLayout collectView, four TextViews (content, content1, content2 and content3), and
 * groupNickname. inflate builds the row and passes it to bind. bind finds each id once and throws
 * if any is absent, so a caller either gets every field filled or no object at all. parent is the
 * LinearLayout root itself, the same object getRoot returns.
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
 * 聊天-左-收藏信息
 */
public final class ItemOnlineChatLeftCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final LinearLayout collectView;

    @NonNull
    public final TextView content;

    /**
     * content1 to content3 are separate TextViews with their own ids and must each exist in the
     * layout, or bind fails.
     */
    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView content3;

    @NonNull
    public final TextView groupNickname;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Never looked up by id; bind assigns the cast root here, so it cannot be the cause of a
     * missing-view error.
     */
    @NonNull
    public final LinearLayout parent;

    private ItemOnlineChatLeftCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull LinearLayout collectView, @NonNull TextView content, @NonNull TextView content1,
            @NonNull TextView content2, @NonNull TextView content3, @NonNull TextView groupNickname,
            @NonNull ImageView ivPhoto, @NonNull LinearLayout parent) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.collectView = collectView;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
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
    public static ItemOnlineChatLeftCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and false, so nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatLeftCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row itself for bind. The manual
        // addView that follows requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_online_chat_left_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatLeftCollectBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this block with id still holding the failing value. If
        // content2 is missing, for example, content3, group_nickname and iv_photo are never looked
        // up, and the error names content2.
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.collect_view;
            LinearLayout collectView = rootView.findViewById(id);
            if (collectView == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content1;
            TextView content1 = rootView.findViewById(id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content2;
            TextView content2 = rootView.findViewById(id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.content3;
            TextView content3 = rootView.findViewById(id);
            if (content3 == null) {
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

            // Only the cast to LinearLayout can fail here, with ClassCastException; it does not go
            // through the missing-id path.
            LinearLayout parent = (LinearLayout) rootView;

            return new ItemOnlineChatLeftCollectBinding((LinearLayout) rootView, checkbox, collectView, content,
                    content1, content2, content3, groupNickname, ivPhoto, parent);
        }
        // getResourceName turns the integer id back into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
