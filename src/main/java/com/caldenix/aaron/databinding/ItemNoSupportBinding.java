/*
 * Holds the inflated item_no_support layout, whose root is a FrameLayout, and looks up no child
 * views, so the binding exposes only that root. Both inflate overloads build the view tree and
 * finish in bind, and bind also accepts a view that was inflated elsewhere.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

public final class ItemNoSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemNoSupportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_no_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoSupportBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so a null view is rejected here with the
    // parameter name. Otherwise the cast below would pass null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoSupportBinding((FrameLayout) rootView);
  }
}
