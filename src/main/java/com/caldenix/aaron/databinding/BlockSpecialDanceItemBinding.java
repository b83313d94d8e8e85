/*
 * Wraps the block_special_dance_item layout, exposing its FrameLayout root and the specialCover
 * DraweeView. Each inflate goes through bind, which locates specialCover once below the root. A
 * built instance therefore never holds a null view, and a layout without specialCover throws
 * instead.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class BlockSpecialDanceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView specialCover;

  private BlockSpecialDanceItemBinding(@NonNull FrameLayout rootView,
      @NonNull DraweeView specialCover) {
    this.rootView = rootView;
    this.specialCover = specialCover;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSpecialDanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSpecialDanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the returned view as the
    // layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.block_special_dance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSpecialDanceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.specialCover;
      DraweeView specialCover = ViewBindings.findChildViewById(rootView, id);
      if (specialCover == null) {
        break missingId;
      }

      return new BlockSpecialDanceItemBinding((FrameLayout) rootView, specialCover);
    }
    // Reached only when specialCover is absent, so the message carries its resource name in the
    // package:id/specialCover form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
