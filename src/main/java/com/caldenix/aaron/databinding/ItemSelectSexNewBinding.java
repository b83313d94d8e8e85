/*
 * Builds the item_select_sex_new layout, or wraps an existing one, and holds typed references to
 * its FrameLayout root and the children item, iv_sex and tv_sex. These are the same ids and view
 * types that ItemSelectSexBinding uses. Every inflate path ends in bind, which resolves the
 * children and calls the private constructor.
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

public final class ItemSelectSexNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvSex;

  private ItemSelectSexNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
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
  public static ItemSelectSexNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSexNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it;
    // adding it by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_sex_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSexNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in order and stop at the first absent view; if item is missing, id stays
    // R.id.item and neither iv_sex nor tv_sex is checked.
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

      return new ItemSelectSexNewBinding((FrameLayout) rootView, item, ivSex, tvSex);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
