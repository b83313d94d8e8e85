/*
 * Wraps the activity_my_course_item layout, which has no child views to bind. The binding only
 * holds its root ConstraintLayout. inflate creates the layout, and bind wraps any given root after
 * a null check.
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

public final class ActivityMyCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMyCourseItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourseItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard. bind(null) throws
    // NullPointerException with the message "rootView" instead of wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ActivityMyCourseItemBinding((ConstraintLayout) rootView);
  }
}
