/*
 * Gives typed access to the block_banner_item layout: its FrameLayout root and the bannerCover
 * image. inflate delegates to bind, so the single child lookup happens once, at creation.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class BlockBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerCover;

  private BlockBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerCover) {
    this.rootView = rootView;
    this.bannerCover = bannerCover;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_banner_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bannerCover;
      ImageView bannerCover = ViewBindings.findChildViewById(rootView, id);
      if (bannerCover == null) {
        break missingId;
      }

      return new BlockBannerItemBinding((FrameLayout) rootView, bannerCover);
    }
    // getResourceName turns the saved id back into its resource name, so the message names the
    // absent view, here the bannerCover entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
