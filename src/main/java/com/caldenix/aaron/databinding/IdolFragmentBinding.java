/*
 * Binds the idol_fragment layout, a FrameLayout root, to two required children, idol_root_view and
 * top_view, found by id in that order. Either inflate method ends in bind, which throws a
 * NullPointerException naming the first child it cannot find.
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

public final class IdolFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idolRootView;

  @NonNull
  public final View topView;

  /**
   * The constructor is private, so bind, which has already checked both children, is the only way
   * to create an instance.
   */
  private IdolFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout idolRootView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.idolRootView = idolRootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout parameters. Attaching happens through addView,
    // and only on request.
    View root = inflater.inflate(R.layout.idol_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups happen in order, and a missing one exits this block early with id naming it.
    missingId: {
      id = R.id.idol_root_view;
      FrameLayout idolRootView = ViewBindings.findChildViewById(rootView, id);
      if (idolRootView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even when both
      // children were found.
      return new IdolFragmentBinding((FrameLayout) rootView, idolRootView, topView);
    }
    // For example, if idol_root_view exists but top_view does not, id holds R.id.top_view when the
    // block exits, so the message names top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
