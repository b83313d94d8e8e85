/*
 * Binds layout_block_school_hot: a FrameLayout root with an ImageView, a TextView title and a
 * RecyclerView. inflate creates the tree and calls bind. bind finds the three children in that
 * order and throws with the first missing ID's resource name, so a returned binding has every
 * field set.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutBlockSchoolHotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blockSchoolHotMore;

  @NonNull
  public final TextView blockSchoolHotTitle;

  @NonNull
  public final RecyclerView blockSchoolHotView;

  private LayoutBlockSchoolHotBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView blockSchoolHotMore, @NonNull TextView blockSchoolHotTitle,
      @NonNull RecyclerView blockSchoolHotView) {
    this.rootView = rootView;
    this.blockSchoolHotMore = blockSchoolHotMore;
    this.blockSchoolHotTitle = blockSchoolHotTitle;
    this.blockSchoolHotView = blockSchoolHotView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root stays detached and its own layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; a given parent only shapes
    // the root's layout params until addView below.
    View root = inflater.inflate(R.layout.layout_block_school_hot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolHotBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break it identifies the child that was missing.
    int id;
    missingId: {
      id = R.id.block_school_hot_more;
      ImageView blockSchoolHotMore = ViewBindings.findChildViewById(rootView, id);
      if (blockSchoolHotMore == null) {
        break missingId;
      }

      id = R.id.block_school_hot_title;
      TextView blockSchoolHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockSchoolHotTitle == null) {
        break missingId;
      }

      id = R.id.block_school_hot_view;
      RecyclerView blockSchoolHotView = ViewBindings.findChildViewById(rootView, id);
      if (blockSchoolHotView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutBlockSchoolHotBinding((FrameLayout) rootView, blockSchoolHotMore,
          blockSchoolHotTitle, blockSchoolHotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
