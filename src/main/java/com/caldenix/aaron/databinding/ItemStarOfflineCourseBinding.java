/*
 * Binds the item_star_offline_course layout: a FrameLayout root holding two ImageTextView views,
 * itv_prise and itv_title, plus address and time TextViews. inflate creates the tree and passes
 * the root to bind, which looks up the four ids in order and returns a binding only if each one is
 * found. The address and time ids are the same R.id.tv_address and R.id.tv_time that
 * ItemStarCourseBinding uses, each resolved within its own root.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.ImageTextView;

public final class ItemStarOfflineCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageTextView itvPrise;

  @NonNull
  public final ImageTextView itvTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  private ItemStarOfflineCourseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageTextView itvPrise, @NonNull ImageTextView itvTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itvPrise = itvPrise;
    this.itvTitle = itvTitle;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding, so the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the inflated view because the inflater does not attach; with true it would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_star_offline_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarOfflineCourseBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup out of the block on break; for example, a missing tv_address
    // leaves id equal to R.id.tv_address.
    missingId: {
      id = R.id.itv_prise;
      // A view with this id that is not an ImageTextView throws ClassCastException here rather
      // than taking the missing-view path.
      ImageTextView itvPrise = ViewBindings.findChildViewById(rootView, id);
      if (itvPrise == null) {
        break missingId;
      }

      id = R.id.itv_title;
      ImageTextView itvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itvTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a FrameLayout root.
      return new ItemStarOfflineCourseBinding((FrameLayout) rootView, itvPrise, itvTitle,
          tvAddress, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
