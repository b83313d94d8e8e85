/*
 * Wraps the item_egg layout: a ConstraintLayout root containing a DraweeView cover, three
 * TextViews for length, title and time, and a RelativeLayout content container. Inflation always
 * routes through bind, which checks the five ids in order and constructs the holder only when all
 * of them resolve. getRoot returns the outer ConstraintLayout, while layoutContent exposes the
 * inner RelativeLayout itself.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemEggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DraweeView is this app's own view class in com.caldenix.aaron.view, and bind requires the view
   * under item_sh_cover to be an instance of it.
   */
  @NonNull
  public final DraweeView itemShCover;

  @NonNull
  public final TextView itemShLength;

  @NonNull
  public final TextView itemShTitle;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final RelativeLayout layoutContent;

  private ItemEggBinding(@NonNull ConstraintLayout rootView, @NonNull DraweeView itemShCover,
      @NonNull TextView itemShLength, @NonNull TextView itemShTitle, @NonNull TextView itemTime,
      @NonNull RelativeLayout layoutContent) {
    this.rootView = rootView;
    this.itemShCover = itemShCover;
    this.itemShLength = itemShLength;
    this.itemShTitle = itemShTitle;
    this.itemTime = itemTime;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, the inflated root receives layout params for that parent type even
    // when attach is false, so sizes such as match_parent on the root element are honoured.
    View root = inflater.inflate(R.layout.item_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_sh_cover;
      DraweeView itemShCover = ViewBindings.findChildViewById(rootView, id);
      if (itemShCover == null) {
        break missingId;
      }

      id = R.id.item_sh_length;
      TextView itemShLength = ViewBindings.findChildViewById(rootView, id);
      if (itemShLength == null) {
        break missingId;
      }

      id = R.id.item_sh_title;
      TextView itemShTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShTitle == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      return new ItemEggBinding((ConstraintLayout) rootView, itemShCover, itemShLength, itemShTitle,
          itemTime, layoutContent);
    }
    // Only the id of the first missing view is reported, because the views after it in the
    // sequence are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
