/*
 * Binds the right audio chat item layout to typed fields, including the audio container, the read
 * label and two plain View children, listen and recorder_anim. The inflate methods create the tree
 * and call bind. bind finds each required child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. On success it returns an immutable holder
 * whose parent field is the root itself.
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

public final class ItemOnlineChatRightAudioBinding implements ViewBinding {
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
   * Like recorderAnim, this is typed only as View, so the layout may use any widget for this ID
   * without a cast failing in bind.
   */
  @NonNull
  public final View listen;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  @NonNull
  public final View recorderAnim;

  private ItemOnlineChatRightAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioView, @NonNull ImageView checkbox, @NonNull TextView content,
      @NonNull ImageView ivPhoto, @NonNull View listen, @NonNull LinearLayout parent,
      @NonNull TextView read, @NonNull View recorderAnim) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.checkbox = checkbox;
    this.content = content;
    this.ivPhoto = ivPhoto;
    this.listen = listen;
    this.parent = parent;
    this.read = read;
    this.recorderAnim = recorderAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatRightAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatRightAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent below,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.item_online_chat_right_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightAudioBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the view whose lookup returned null, because id is assigned just
    // before each findViewById.
    missingId: {
      id = R.id.audio_view;
      LinearLayout audioView = (LinearLayout) rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.listen;
      // There is no cast here, so only absence, not widget type, can fail this step.
      View listen = rootView.findViewById(id);
      if (listen == null) {
        break missingId;
      }

      // The root is reused as parent and must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = (TextView) rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      id = R.id.recorder_anim;
      View recorderAnim = rootView.findViewById(id);
      if (recorderAnim == null) {
        break missingId;
      }

      return new ItemOnlineChatRightAudioBinding((LinearLayout) rootView, audioView, checkbox,
          content, ivPhoto, listen, parent, read, recorderAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
