/*
 * Binds the item_school_f3 layout: a LinearLayout root with three DraweeView children, f3Thumb1 to
 * f3Thumb3. The inflate overloads create the tree and hand it to bind. bind resolves the three ids
 * in order and builds the binding only when all are found. Otherwise it throws, naming the first
 * id missing.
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

public final class ItemSchoolF3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraweeView f3Thumb1;

  @NonNull
  public final DraweeView f3Thumb2;

  @NonNull
  public final DraweeView f3Thumb3;

  private ItemSchoolF3Binding(@NonNull LinearLayout rootView, @NonNull DraweeView f3Thumb1,
      @NonNull DraweeView f3Thumb2, @NonNull DraweeView f3Thumb3) {
    this.rootView = rootView;
    this.f3Thumb1 = f3Thumb1;
    this.f3Thumb2 = f3Thumb2;
    this.f3Thumb3 = f3Thumb3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolF3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and has no layout params
    // generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolF3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the root
    // itself. The attach is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolF3Binding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.f3_thumb1;
      DraweeView f3Thumb1 = ViewBindings.findChildViewById(rootView, id);
      if (f3Thumb1 == null) {
        break missingId;
      }

      id = R.id.f3_thumb2;
      DraweeView f3Thumb2 = ViewBindings.findChildViewById(rootView, id);
      if (f3Thumb2 == null) {
        break missingId;
      }

      // Reaching this lookup means f3_thumb1 and f3_thumb2 were found. A miss here leaves id at
      // f3_thumb3 for the message.
      id = R.id.f3_thumb3;
      DraweeView f3Thumb3 = ViewBindings.findChildViewById(rootView, id);
      if (f3Thumb3 == null) {
        break missingId;
      }

      return new ItemSchoolF3Binding((LinearLayout) rootView, f3Thumb1, f3Thumb2, f3Thumb3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
