/*
 * Binds the item_pay_tb layout: a FrameLayout root holding two TextViews found by id. Both inflate
 * overloads end in bind, which returns a binding only when both views exist and otherwise throws
 * with the first missing id.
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

public final class ItemPayTbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPriceTb;

  @NonNull
  public final TextView tvRmb;

  private ItemPayTbBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPriceTb,
      @NonNull TextView tvRmb) {
    this.rootView = rootView;
    this.tvPriceTb = tvPriceTb;
    this.tvRmb = tvRmb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_pay_tb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTbBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_price_tb;
      // Both lookups use the app's own R ids. A view with either id that is not a TextView fails
      // the cast at assignment.
      TextView tvPriceTb = ViewBindings.findChildViewById(rootView, R.id.tv_price_tb);
      if (tvPriceTb == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, R.id.tv_rmb);
      if (tvRmb == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; another root type throws ClassCastException here.
      return new ItemPayTbBinding((FrameLayout) rootView, tvPriceTb, tvRmb);
    }
    // id names the first missing view; for example, a missing tv_price_tb is reported even if
    // tv_rmb is also absent, because tv_rmb is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
