/*
 * Binds the item_school_f4 layout: a LinearLayout root with four DraweeView children, f4Thumb1 to
 * f4Thumb4. Inflation goes through bind, which looks up the four ids in order and returns a
 * binding only when every child is found. Otherwise it throws, naming the first absent id. The
 * fields are final references fixed at construction.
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

public final class ItemSchoolF4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraweeView f4Thumb1;

  @NonNull
  public final DraweeView f4Thumb2;

  @NonNull
  public final DraweeView f4Thumb3;

  @NonNull
  public final DraweeView f4Thumb4;

  private ItemSchoolF4Binding(@NonNull LinearLayout rootView, @NonNull DraweeView f4Thumb1,
      @NonNull DraweeView f4Thumb2, @NonNull DraweeView f4Thumb3, @NonNull DraweeView f4Thumb4) {
    this.rootView = rootView;
    this.f4Thumb1 = f4Thumb1;
    this.f4Thumb2 = f4Thumb2;
    this.f4Thumb3 = f4Thumb3;
    this.f4Thumb4 = f4Thumb4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolF4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached and has no layout
    // params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolF4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root, not parent. The attach follows, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_f4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolF4Binding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // The block is left by break on the first null lookup. Only a full pass through all four
    // lookups reaches the return, so the throw after the block runs only on failure.
    missingId: {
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

      return new ItemSchoolF4Binding((LinearLayout) rootView, f4Thumb1, f4Thumb2, f4Thumb3,
          f4Thumb4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
