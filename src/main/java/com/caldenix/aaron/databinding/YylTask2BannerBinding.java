/*
 * Binds the yyl_task2_banner layout: a FrameLayout root with one DraweeView, item_banner_src.
 * inflate creates the tree and hands it to bind, which stores both views or throws if the image
 * view is absent.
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

public final class YylTask2BannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView itemBannerSrc;

  private YylTask2BannerBinding(@NonNull FrameLayout rootView, @NonNull DraweeView itemBannerSrc) {
    this.rootView = rootView;
    this.itemBannerSrc = itemBannerSrc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylTask2BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylTask2BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yyl_task2_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylTask2BannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_banner_src;
      DraweeView itemBannerSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerSrc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type makes bind throw
      // ClassCastException.
      return new YylTask2BannerBinding((FrameLayout) rootView, itemBannerSrc);
    }
    // Reached only by the break above, so id is always R.id.item_banner_src and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
