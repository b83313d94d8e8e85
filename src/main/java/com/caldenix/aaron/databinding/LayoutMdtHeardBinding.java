/*
 * Holds the required children of the layout_mdt_heard layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and either returns a fully populated instance or throws, naming the first absent id. The
 * fields are public and final, so callers reach the views directly and nothing reassigns them
 * after construction.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.utils.ui.BannerView;

public final class LayoutMdtHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final FrameLayout flRule;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView toLeft;

  @NonNull
  public final ImageView toRight;

  @NonNull
  public final TextView tvExpect;

  private LayoutMdtHeardBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView,
      @NonNull FrameLayout flRule, @NonNull FrameLayout flShare, @NonNull ImageView toLeft,
      @NonNull ImageView toRight, @NonNull TextView tvExpect) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.flRule = flRule;
    this.flShare = flShare;
    this.toLeft = toLeft;
    this.toRight = toRight;
    this.tvExpect = tvExpect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind, which is the layout's outer view and not one of the
    // looked-up children.
    return rootView;
  }

  @NonNull
  public static LayoutMdtHeardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdtHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachToParent true is honoured by
    // the manual addView below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mdt_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdtHeardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Children are resolved in this order; only the first missing one is reported, and the ones
      // after it are never looked up.
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_rule;
      FrameLayout flRule = ViewBindings.findChildViewById(rootView, id);
      if (flRule == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.to_left;
      ImageView toLeft = ViewBindings.findChildViewById(rootView, id);
      if (toLeft == null) {
        break missingId;
      }

      id = R.id.to_right;
      ImageView toRight = ViewBindings.findChildViewById(rootView, id);
      if (toRight == null) {
        break missingId;
      }

      id = R.id.tv_expect;
      TextView tvExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvExpect == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind gets a root of another type,
      // even if every child was found.
      return new LayoutMdtHeardBinding((LinearLayout) rootView, bannerView, flRule, flShare, toLeft,
          toRight, tvExpect);
    }
    // id still holds the lookup that failed, so for a layout lacking both to_left and tv_expect
    // the message names to_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
