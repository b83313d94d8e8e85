/*
 * Gives typed access to the task1_fragment_page2 layout: a FrameLayout root that holds a
 * RecyclerView and a Task1StickyHeadView. inflate builds the tree and passes it to bind. bind
 * looks up task1RecycleView first and task1StickyHeadView second, and stops at the first one that
 * is missing.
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
import com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView;

public final class Task1FragmentPage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView task1RecycleView;

  @NonNull
  public final Task1StickyHeadView task1StickyHeadView;

  private Task1FragmentPage2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView task1RecycleView, @NonNull Task1StickyHeadView task1StickyHeadView) {
    this.rootView = rootView;
    this.task1RecycleView = task1RecycleView;
    this.task1StickyHeadView = task1StickyHeadView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Task1FragmentPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Task1FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the return value as the layout's own root, which
    // is what bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.task1_fragment_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Task1FragmentPage2Binding bind(@NonNull View rootView) {
    // Holds whichever id was checked last, so the message below names the missing view.
    int id;
    missingId: {
      id = R.id.task1RecycleView;
      RecyclerView task1RecycleView = ViewBindings.findChildViewById(rootView, id);
      if (task1RecycleView == null) {
        break missingId;
      }

      id = R.id.task1StickyHeadView;
      // A view with this id but of another type fails with ClassCastException at this assignment.
      Task1StickyHeadView task1StickyHeadView = ViewBindings.findChildViewById(rootView, id);
      if (task1StickyHeadView == null) {
        break missingId;
      }

      return new Task1FragmentPage2Binding((FrameLayout) rootView, task1RecycleView,
          task1StickyHeadView);
    }
    // Example: if only task1StickyHeadView is absent, id here is R.id.task1StickyHeadView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
