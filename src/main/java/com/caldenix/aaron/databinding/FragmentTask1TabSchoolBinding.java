/*
 * Binds the fragment_task1_tab_school layout, a FrameLayout root, to its RecyclerView and its
 * TiaoPullRefresh2 child. inflate builds the tree and passes the root to bind. bind checks the
 * RecyclerView first and the TiaoPullRefresh2 second, and it throws with the first missing ID's
 * resource name. Only when both are present does it create the binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.TiaoPullRefresh2;

public final class FragmentTask1TabSchoolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView schoolRecyclerView;

  /**
   * Must be the project's TiaoPullRefresh2 class; a view of another class under
   * school_refreshLayout makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TiaoPullRefresh2 schoolRefreshLayout;

  private FragmentTask1TabSchoolBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView schoolRecyclerView,
      @NonNull TiaoPullRefresh2 schoolRefreshLayout) {
    this.rootView = rootView;
    this.schoolRecyclerView = schoolRecyclerView;
    this.schoolRefreshLayout = schoolRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask1TabSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTask1TabSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself comes back for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task1_tab_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTask1TabSchoolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.school_recyclerView;
      RecyclerView schoolRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schoolRecyclerView == null) {
        break missingId;
      }

      // Reached only after the RecyclerView was found, so a layout missing both views reports
      // school_recyclerView.
      id = R.id.school_refreshLayout;
      TiaoPullRefresh2 schoolRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after both lookups have succeeded.
      return new FragmentTask1TabSchoolBinding((FrameLayout) rootView, schoolRecyclerView,
          schoolRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
