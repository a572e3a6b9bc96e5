/*
 * Binds R.layout.hyper_text_editor_video, a RelativeLayout root holding a HyperImageView and an
 * ImageView. inflate creates the tree and passes it to bind, which looks up both views by ID,
 * editImageView first. bind returns a binding only when both are present; otherwise it throws a
 * NullPointerException with the missing ID's resource name.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.hypertext.view.HyperImageView;

/**
 * 文本编辑视频
 */
public final class HyperTextEditorVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HyperImageView editImageView;

  @NonNull
  public final ImageView imagePlay;

  private HyperTextEditorVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull HyperImageView editImageView, @NonNull ImageView imagePlay) {
    this.rootView = rootView;
    this.editImageView = editImageView;
    this.imagePlay = imagePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyperTextEditorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment, so the root
    // has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyperTextEditorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hyper_text_editor_video, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyperTextEditorVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.edit_imageView;
      HyperImageView editImageView = rootView.findViewById(R.id.edit_imageView);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = rootView.findViewById(R.id.image_play);
      if (imagePlay == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new HyperTextEditorVideoBinding((RelativeLayout) rootView, editImageView, imagePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
