/*
 * Binds item_school_hot_pay, whose root view is itself a PageRecyclerView, so there are no child
 * lookups. inflate builds it and bind only null-checks and casts it, leaving getRoot as the single
 * handle.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.pageview.PageRecyclerView;

public final class ItemSchoolHotPayBinding implements ViewBinding {
  @NonNull
  private final PageRecyclerView rootView;

  private ItemSchoolHotPayBinding(@NonNull PageRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PageRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolHotPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolHotPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; it is attached only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_hot_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolHotPayBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView"; a root that is not a
    // PageRecyclerView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSchoolHotPayBinding((PageRecyclerView) rootView);
  }
}
