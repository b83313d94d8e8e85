/*
 * Wraps the root of the idol_main_activity layout, which has no required child views, so binding
 * only checks that the root is non-null and a FrameLayout.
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

public final class IdolMainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The constructor is private, so bind is the only way to create an instance.
   */
  private IdolMainActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdolMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The tree joins the parent through addView,
    // and only when asked.
    View root = inflater.inflate(R.layout.idol_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolMainActivityBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail, so a null root is caught explicitly and reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new IdolMainActivityBinding((FrameLayout) rootView);
  }
}
