/*
 * Binds the item_school_f2 layout, exposing its LinearLayout root and the two DraweeView children
 * f2Thumb1 and f2Thumb2. Both inflate overloads lead into bind, which needs both children to be
 * present before it constructs the binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemSchoolF2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraweeView f2Thumb1;

  @NonNull
  public final DraweeView f2Thumb2;

  private ItemSchoolF2Binding(@NonNull LinearLayout rootView, @NonNull DraweeView f2Thumb1,
      @NonNull DraweeView f2Thumb2) {
    this.rootView = rootView;
    this.f2Thumb1 = f2Thumb1;
    this.f2Thumb2 = f2Thumb2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolF2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolF2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent and is
    // returned itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolF2Binding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // If f2_thumb1 is missing, the break skips the f2_thumb2 lookup, so only the first absent id
      // appears in the exception.
      id = R.id.f2_thumb1;
      DraweeView f2Thumb1 = ViewBindings.findChildViewById(rootView, id);
      if (f2Thumb1 == null) {
        break missingId;
      }

      id = R.id.f2_thumb2;
      DraweeView f2Thumb2 = ViewBindings.findChildViewById(rootView, id);
      if (f2Thumb2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSchoolF2Binding((LinearLayout) rootView, f2Thumb1, f2Thumb2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
