/*
 * Wraps the FrameLayout root of item_line2 and holds no child views, so the binding carries only
 * that root. inflate creates the view and passes it to bind, which rejects null and then casts the
 * root.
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

public final class ItemLine2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLine2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_line2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLine2Binding bind(@NonNull View rootView) {
    // In Java, casting null to FrameLayout succeeds. Without this check, bind could return a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new ItemLine2Binding((FrameLayout) rootView);
  }
}
