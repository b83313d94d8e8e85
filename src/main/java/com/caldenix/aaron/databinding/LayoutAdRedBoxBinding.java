/*
 * Binds the layout_ad_red_box layout: a ConstraintLayout root holding a close ImageView and a
 * DraweeView. inflate builds the tree and calls bind. bind looks up the two children, then stores
 * the root a second time as layoutAd, so only two IDs can trigger the missing-view error.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class LayoutAdRedBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DraweeView ivAd;

  @NonNull
  public final ConstraintLayout layoutAd;

  private LayoutAdRedBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull DraweeView ivAd, @NonNull ConstraintLayout layoutAd) {
    this.rootView = rootView;
    this.close = close;
    this.ivAd = ivAd;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRedBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRedBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params; attaching is done through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_red_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRedBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.close;
      // close is searched before iv_ad, so it is the name reported when both are absent.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      // The found view must be a DraweeView; any other class throws ClassCastException at this
      // assignment.
      DraweeView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // layoutAd is not searched for; it is the root view itself, so it and getRoot return the
      // same object.
      ConstraintLayout layoutAd = (ConstraintLayout) rootView;

      return new LayoutAdRedBoxBinding((ConstraintLayout) rootView, close, ivAd, layoutAd);
    }
    // id holds the last ID tried, for example iv_ad when close was found but iv_ad was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
