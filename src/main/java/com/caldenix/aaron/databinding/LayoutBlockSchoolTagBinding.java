/*
 * Binds layout_block_school_tag, whose root is itself a TagRecyclerView and has no child views
 * looked up. inflate creates the view, and bind only checks it and casts it, so getRoot is the
 * only way to reach it.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.multiblock.adapter2.TagRecyclerView;

public final class LayoutBlockSchoolTagBinding implements ViewBinding {
  @NonNull
  private final TagRecyclerView rootView;

  private LayoutBlockSchoolTagBinding(@NonNull TagRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TagRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_block_school_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolTagBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView at once, instead
    // of letting the cast pass null through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TagRecyclerView.
    return new LayoutBlockSchoolTagBinding((TagRecyclerView) rootView);
  }
}
