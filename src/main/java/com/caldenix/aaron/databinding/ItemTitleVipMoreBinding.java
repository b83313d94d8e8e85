/*
 * Wraps the item_title_vip_more layout, whose only bound view is its FrameLayout root. inflate
 * builds that view and bind just checks and casts it; no children are looked up.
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

public final class ItemTitleVipMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTitleVipMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleVipMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleVipMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_vip_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleVipMoreBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this is the only check that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException instead of the null-pointer error
    // above.
    return new ItemTitleVipMoreBinding((FrameLayout) rootView);
  }
}
