/*
 * Binds the fragment_task1_tab layout, a FrameLayout root with two required FrameLayout children,
 * to typed references. inflate builds the tree and calls bind. bind looks up task1_tab_layout and
 * then task1_tab_layout2, throwing with the resource name of the first one it can't find. On
 * success both children and the cast root go to the private constructor.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class FragmentTask1TabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout task1TabLayout;

  /**
   * Looked up after task1TabLayout, so if both are absent only task1_tab_layout appears in the
   * exception.
   */
  @NonNull
  public final FrameLayout task1TabLayout2;

  private FragmentTask1TabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout task1TabLayout, @NonNull FrameLayout task1TabLayout2) {
    this.rootView = rootView;
    this.task1TabLayout = task1TabLayout;
    this.task1TabLayout2 = task1TabLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask1TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTask1TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself is returned; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task1_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTask1TabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.task1_tab_layout;
      FrameLayout task1TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (task1TabLayout == null) {
        break missingId;
      }

      id = R.id.task1_tab_layout2;
      FrameLayout task1TabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (task1TabLayout2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after both lookups have succeeded.
      return new FragmentTask1TabBinding((FrameLayout) rootView, task1TabLayout, task1TabLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
