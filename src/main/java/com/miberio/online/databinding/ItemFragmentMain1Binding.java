/*
 * Binds R.layout.item_fragment_main1, whose LinearLayout root contains two ImageViews, two nested
 * LinearLayouts and two TextViews. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each view by ID in declaration order and
 * constructs the binding only once all six are found. The first missing ID stops the search and is
 * reported in a NullPointerException, so every field of a returned binding refers to a view in the
 * tree passed to bind.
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

public final class ItemFragmentMain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView letter;

  @NonNull
  public final LinearLayout letterlayout;

  @NonNull
  public final TextView name;

  /**
   * Only stores references; the views stay part of the tree under rootView.
   */
  private ItemFragmentMain1Binding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView header, @NonNull LinearLayout layout, @NonNull TextView letter,
      @NonNull LinearLayout letterlayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.header = header;
    this.layout = layout;
    this.letter = letter;
    this.letterlayout = letterlayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout parameters, but the inflater never attaches it, so the
    // inflater returns the layout root rather than parent and bind always receives that root.
    View root = inflater.inflate(R.layout.item_fragment_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMain1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is checkbox, header, layout, letter, letterlayout, name. If header and name
    // are both absent, only header is reported, because the block exits at the first null.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = rootView.findViewById(R.id.letter);
      if (letter == null) {
        break missingId;
      }

      id = R.id.letterlayout;
      LinearLayout letterlayout = rootView.findViewById(R.id.letterlayout);
      if (letterlayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      return new ItemFragmentMain1Binding((LinearLayout) rootView, checkbox, header, layout, letter,
          letterlayout, name);
    }
    // Builds the message from the resource name of the failed ID, for example the name of
    // R.id.letterlayout when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
