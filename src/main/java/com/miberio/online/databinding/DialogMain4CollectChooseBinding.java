/*
 * Gives typed access to the root and six children of the dialog_main4_collect_choose layout: four
 * option LinearLayouts, a TextView and a plain View. Both inflate overloads end in bind. bind
 * looks up the six IDs in declaration order and returns an instance only when all are found;
 * otherwise it throws for the first missing one. The constructor is private, so bind is the only
 * way to obtain an instance.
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

/**
 * A view binding for the XML layout {@code R.layout.dialog_main4_collect_choose}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMain4CollectChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout option1;

  @NonNull
  public final TextView option1Tv;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View option1View;

  @NonNull
  public final LinearLayout option2;

  @NonNull
  public final LinearLayout option3;

  @NonNull
  public final LinearLayout option4;

  private DialogMain4CollectChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout option1, @NonNull TextView option1Tv, @NonNull View option1View,
      @NonNull LinearLayout option2, @NonNull LinearLayout option3,
      @NonNull LinearLayout option4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option1Tv = option1Tv;
    this.option1View = option1View;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMain4CollectChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMain4CollectChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main4_collect_choose, parent, false);
    // Attaching happens here rather than in the inflater, so bind receives the layout's own root
    // either way. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMain4CollectChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option1;
      LinearLayout option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option1_tv;
      TextView option1Tv = rootView.findViewById(id);
      if (option1Tv == null) {
        break missingId;
      }

      id = R.id.option1_view;
      // Unlike the typed lookups around it, this one cannot fail from a class mismatch, only from
      // an absent ID.
      View option1View = rootView.findViewById(id);
      if (option1View == null) {
        break missingId;
      }

      id = R.id.option2;
      LinearLayout option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      LinearLayout option3 = rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      LinearLayout option4 = rootView.findViewById(id);
      if (option4 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, because the cast here fails for any other root class.
      return new DialogMain4CollectChooseBinding((LinearLayout) rootView, option1, option1Tv,
          option1View, option2, option3, option4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
