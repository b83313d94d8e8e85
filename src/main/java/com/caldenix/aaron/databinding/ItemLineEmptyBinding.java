/*
 * Binds item_line_empty, a layout whose FrameLayout root has no child views to look up. Both
 * inflate overloads end in bind, which turns away a null view and casts the rest to FrameLayout.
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

public final class ItemLineEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLineEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. If attachToParent is true, it is added to
    // parent below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_line_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored silently, because casting null does not
    // throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new ItemLineEmptyBinding((FrameLayout) rootView);
  }
}
