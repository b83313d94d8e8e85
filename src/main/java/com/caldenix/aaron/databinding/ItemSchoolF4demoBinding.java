/*
 * Binds the item_school_f4demo layout, which uses the same four f4_thumb ids as the item_school_f4
 * binding but has a FrameLayout root. Both inflate overloads lead into bind. bind resolves the
 * four DraweeView children in order and throws on the first one missing, so a returned binding
 * never holds a null field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemSchoolF4demoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView f4Thumb1;

  @NonNull
  public final DraweeView f4Thumb2;

  @NonNull
  public final DraweeView f4Thumb3;

  @NonNull
  public final DraweeView f4Thumb4;

  private ItemSchoolF4demoBinding(@NonNull FrameLayout rootView, @NonNull DraweeView f4Thumb1,
      @NonNull DraweeView f4Thumb2, @NonNull DraweeView f4Thumb3, @NonNull DraweeView f4Thumb4) {
    this.rootView = rootView;
    this.f4Thumb1 = f4Thumb1;
    this.f4Thumb2 = f4Thumb2;
    this.f4Thumb3 = f4Thumb3;
    this.f4Thumb4 = f4Thumb4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolF4demoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolF4demoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent and is
    // itself returned. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_f4demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolF4demoBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // R.id constants are shared across layouts, so these are the same values used by the
      // item_school_f4 binding. Only the layout resource and root type differ.
      id = R.id.f4_thumb1;
      DraweeView f4Thumb1 = ViewBindings.findChildViewById(rootView, id);
      if (f4Thumb1 == null) {
        break missingId;
      }

      id = R.id.f4_thumb2;
      DraweeView f4Thumb2 = ViewBindings.findChildViewById(rootView, id);
      if (f4Thumb2 == null) {
        break missingId;
      }

      id = R.id.f4_thumb3;
      DraweeView f4Thumb3 = ViewBindings.findChildViewById(rootView, id);
      if (f4Thumb3 == null) {
        break missingId;
      }

      id = R.id.f4_thumb4;
      DraweeView f4Thumb4 = ViewBindings.findChildViewById(rootView, id);
      if (f4Thumb4 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, so bind cannot wrap
      // a tree whose root is another layout type even if all four ids are present.
      return new ItemSchoolF4demoBinding((FrameLayout) rootView, f4Thumb1, f4Thumb2, f4Thumb3,
          f4Thumb4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
