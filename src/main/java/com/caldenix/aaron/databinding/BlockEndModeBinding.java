/*
 * Wraps the block_end_mode layout, whose root is a Task1StickyHeadView with no bound children.
 * bind checks the view for null and casts it; inflate reaches bind after optionally attaching the
 * view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView;

public final class BlockEndModeBinding implements ViewBinding {
  @NonNull
  private final Task1StickyHeadView rootView;

  private BlockEndModeBinding(@NonNull Task1StickyHeadView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public Task1StickyHeadView getRoot() {
    // Typed as Task1StickyHeadView so callers use it without casting.
    return rootView;
  }

  @NonNull
  public static BlockEndModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEndModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_end_mode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the single-argument inflate
      // passes false and never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEndModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockEndModeBinding((Task1StickyHeadView) rootView);
  }
}
