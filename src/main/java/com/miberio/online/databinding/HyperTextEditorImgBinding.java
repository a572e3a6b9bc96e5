/*
 * Binds R.layout.hyper_text_editor_img, a FrameLayout root with a HyperImageView and two
 * ImageViews. The inflate overloads inflate the layout, optionally add it to a parent, and pass it
 * to bind, which finds the three views by ID in a fixed order. All three must exist, or bind
 * throws a NullPointerException naming the first absent ID, so a binding is only ever created from
 * a full set.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.hypertext.view.HyperImageView;

/**
 * 文本编辑图片
 */
public final class HyperTextEditorImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HyperImageView editImageView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageShrink;

  /**
   * Stores the views unchanged and never looks them up again, so replacing a child in the tree
   * later does not update these fields.
   */
  private HyperTextEditorImgBinding(@NonNull FrameLayout rootView,
      @NonNull HyperImageView editImageView, @NonNull ImageView imageClose,
      @NonNull ImageView imageShrink) {
    this.rootView = rootView;
    this.editImageView = editImageView;
    this.imageClose = imageClose;
    this.imageShrink = imageShrink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyperTextEditorImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyperTextEditorImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters derived from
    // parent without attaching it. addView below attaches only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hyper_text_editor_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyperTextEditorImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order editImageView, imageClose, imageShrink, and the error reports
    // whichever of them is missing first.
    missingId: {
      id = R.id.edit_imageView;
      HyperImageView editImageView = rootView.findViewById(R.id.edit_imageView);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(R.id.image_close);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_shrink;
      ImageView imageShrink = rootView.findViewById(R.id.image_shrink);
      if (imageShrink == null) {
        break missingId;
      }

      return new HyperTextEditorImgBinding((FrameLayout) rootView, editImageView, imageClose,
          imageShrink);
    }
    // Turns the numeric ID held in id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
