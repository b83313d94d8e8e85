/*
 * Wraps the block_hot_search layout around its ConstraintLayout root, binding no children by id.
 * Inflation and binding share one path through bind, which performs only a null check and a cast.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

public final class BlockHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BlockHotSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHotSearchBinding bind(@NonNull View rootView) {
    // Guards the @NonNull argument at run time, failing with the message rootView instead of
    // storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new BlockHotSearchBinding((ConstraintLayout) rootView);
  }
}
