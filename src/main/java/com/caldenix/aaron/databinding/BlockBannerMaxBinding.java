/*
 * Holds the block_banner_max layout's FrameLayout root together with its bannerSmall TaskBanner.
 * Callers either inflate a new view or bind an existing one, and both routes reach bind. bind
 * finds bannerSmall once and throws if it is not there, so the public field is never null on a
 * built instance.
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
import com.caldenix.aaron.view.banner.TaskBanner;

public final class BlockBannerMaxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TaskBanner bannerSmall;

  private BlockBannerMaxBinding(@NonNull FrameLayout rootView, @NonNull TaskBanner bannerSmall) {
    this.rootView = rootView;
    this.bannerSmall = bannerSmall;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Typed as FrameLayout, narrower than the View that ViewBinding declares, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static BlockBannerMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBannerMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_banner_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannerMaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bannerSmall;
      // The lookup searches only below the root, so an id placed on the root view itself is not
      // found.
      TaskBanner bannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (bannerSmall == null) {
        break missingId;
      }

      return new BlockBannerMaxBinding((FrameLayout) rootView, bannerSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
