/*
 * Gives typed access to the root and four option LinearLayouts of the dialog_map_pickerview
 * layout. Either inflate overload builds the tree and passes it to bind. bind looks up option1 to
 * option4 in order and returns an instance with final fields holding them. If any lookup fails, it
 * throws a NullPointerException that names the first ID it could not find.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

/**
 * A view binding for the XML layout {@code R.layout.dialog_map_pickerview}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMapPickerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout option1;

  @NonNull
  public final LinearLayout option2;

  @NonNull
  public final LinearLayout option3;

  @NonNull
  public final LinearLayout option4;

  private DialogMapPickerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout option1, @NonNull LinearLayout option2, @NonNull LinearLayout option3,
      @NonNull LinearLayout option4) {
    this.rootView = rootView;
    this.option1 = option1;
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
  public static DialogMapPickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses a non-null parent only to build layout params for root here; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_map_pickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapPickerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so the error path below can report it.
      id = R.id.option1;
      LinearLayout option1 = rootView.findViewById(id);
      if (option1 == null) {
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

      // Construction happens only after all four lookups succeed, so every public field is
      // non-null, matching its annotation. The cast requires a LinearLayout root.
      return new DialogMapPickerviewBinding((LinearLayout) rootView, option1, option2, option3,
          option4);
    }
    // Example: if option1 to option3 are present and option4 is absent, id is R.id.option4 here
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
