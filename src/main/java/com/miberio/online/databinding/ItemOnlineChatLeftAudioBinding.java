/*
 * Holds the views of the item_online_chat_left_audio layout: the nested LinearLayout audioView,
 * the ImageViews checkbox and ivPhoto, the TextViews content and nickname, and the plain Views
 * listen and recorderAnim. inflate creates the row and passes it to bind, which resolves each id
 * once and throws naming the first one it cannot find. The root itself is exposed twice, through
 * getRoot and through the parent field.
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
 * 聊天-左-语音消息
 */
public final class ItemOnlineChatLeftAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout audioView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Typed only as View, so code that needs a narrower type has to cast it.
     */
    @NonNull
    public final View listen;

    @NonNull
    public final TextView nickname;

    /**
     * Refers to the same object as rootView, because bind fills it from the root instead of
     * looking it up by id.
     */
    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final View recorderAnim;

    private ItemOnlineChatLeftAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audioView,
            @NonNull ImageView checkbox, @NonNull TextView content, @NonNull ImageView ivPhoto, @NonNull View listen,
            @NonNull TextView nickname, @NonNull LinearLayout parent, @NonNull View recorderAnim) {
        this.rootView = rootView;
        this.audioView = audioView;
        this.checkbox = checkbox;
        this.content = content;
        this.ivPhoto = ivPhoto;
        this.listen = listen;
        this.nickname = nickname;
        this.parent = parent;
        this.recorderAnim = recorderAnim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineChatLeftAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineChatLeftAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so the value handed to bind is the new row even
        // when a parent is given. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_online_chat_left_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineChatLeftAudioBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. For example, if both content and recorder_anim were missing,
        // only content would be reported, because the break skips every later check.
        missingId: {
            id = R.id.audio_view;
            LinearLayout audioView = rootView.findViewById(id);
            if (audioView == null) {
                break missingId;
            }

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

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.listen;
            View listen = rootView.findViewById(id);
            if (listen == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            // This cast runs before the recorder_anim lookup, so a root that is not a LinearLayout
            // throws ClassCastException before recorder_anim is checked at all.
            LinearLayout parent = (LinearLayout) rootView;

            id = R.id.recorder_anim;
            View recorderAnim = rootView.findViewById(id);
            if (recorderAnim == null) {
                break missingId;
            }

            return new ItemOnlineChatLeftAudioBinding((LinearLayout) rootView, audioView, checkbox, content, ivPhoto,
                    listen, nickname, parent, recorderAnim);
        }
        // Reached only by a break, with id naming the missing view; the resulting
        // NullPointerException message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
