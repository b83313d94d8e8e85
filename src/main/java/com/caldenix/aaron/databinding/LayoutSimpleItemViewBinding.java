/*
 * Binds the views of layout_simple_item_view, whose root is a RelativeLayout holding three
 * ImageViews and a TextView, to final fields so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which looks up each child by id. It builds the instance only when
 * all four children are found, and otherwise throws an exception naming the first id it could not
 * find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutSimpleItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutSimpleItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRed, @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRed = ivRed;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout parameters, with attach set
   * to false so that the call returns the layout root rather than the parent, and the manual
   * addView then attaches it; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleItemViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found; if
    // iv_icon is found but iv_red is not, the block exits there and the exception reports iv_red,
    // while iv_right and tv_title are never checked.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root passed to bind
      // fails here with a ClassCastException after all four lookups succeed.
      return new LayoutSimpleItemViewBinding((RelativeLayout) rootView, ivIcon, ivRed, ivRight,
          tvTitle);
    }
    // getResourceName gives the full "package:id/name" form, so a missing iv_right yields a
    // message ending in ":id/iv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
