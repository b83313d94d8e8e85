/*
 * Binds the item_star_course layout: a FrameLayout root with a level ImageView and address,
 * praise, time and title TextViews. bind looks up the five children in order, and the first one
 * not found ends the search and is reported by name in a NullPointerException. inflate is the
 * usual entry point, while bind alone fits a view already inflated from the same layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemStarCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemStarCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLevel,
      @NonNull TextView tvAddress, @NonNull TextView tvPraise, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvAddress = tvAddress;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent, not the inflated root, so false
    // is always passed and the root is added by hand when asked. An attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_star_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the id it tried;
    // for example, a missing tv_praise leaves id at R.id.tv_praise.
    missingId: {
      id = R.id.iv_level;
      // findChildViewById takes its type from the variable, so a view with this id of another
      // class throws ClassCastException instead of being treated as missing.
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The title id is resolved from com.valletor.media.R, so both this layout and that library must
      // keep the same name.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the FrameLayout root of this layout; passing a child or a view from
      // another layout throws ClassCastException.
      return new ItemStarCourseBinding((FrameLayout) rootView, ivLevel, tvAddress, tvPraise, tvTime,
          tvTitle);
    }
    // The resource name gives a readable id in the message rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
