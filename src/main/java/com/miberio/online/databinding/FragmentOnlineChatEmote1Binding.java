/*
 * Binds the view tree of R.layout.fragment_online_chat_emote1, a FrameLayout root holding an
 * ImageView and an HRecyclerView. inflate builds the tree and passes its root to bind, which finds
 * both children by ID in order. If one is missing, bind throws a NullPointerException naming the
 * first absent ID; otherwise it returns a binding whose three views are all non-null.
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

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;

/**
 * 表情
 */
public final class FragmentOnlineChatEmote1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final HRecyclerView img1Recyclerview;

  private FragmentOnlineChatEmote1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView delete, @NonNull HRecyclerView img1Recyclerview) {
    this.rootView = rootView;
    this.delete = delete;
    this.img1Recyclerview = img1Recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineChatEmote1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineChatEmote1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but never lets the inflater attach the
    // root. The addView call below does that only when asked, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_online_chat_emote1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineChatEmote1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // delete is looked up before img1Recyclerview, so if both IDs are absent the error names
    // delete.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img1_recyclerview;
      HRecyclerView img1Recyclerview = rootView.findViewById(R.id.img1_recyclerview);
      if (img1Recyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException
      // after both lookups have succeeded.
      return new FragmentOnlineChatEmote1Binding((FrameLayout) rootView, delete, img1Recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
