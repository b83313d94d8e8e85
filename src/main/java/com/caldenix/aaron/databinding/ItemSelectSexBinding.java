/*
 * Builds the item_select_sex layout, or wraps one already built, and keeps typed handles to its
 * FrameLayout root and three child views. Both inflate overloads hand the new tree to bind. bind
 * looks up each child by id and calls the private constructor. The handles are final, so a binding
 * stays tied to the tree it was made from.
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

public final class ItemSelectSexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvSex;

  private ItemSelectSexBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull ImageView ivSex, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.item = item;
    this.ivSex = ivSex;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params; attaching happens
    // in the next step, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error path with id still set to
    // the failed lookup; if iv_sex is absent, the message names iv_sex and tv_sex is never
    // searched.
    missingId: {
      id = R.id.item;
      FrameLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ItemSelectSexBinding((FrameLayout) rootView, item, ivSex, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
