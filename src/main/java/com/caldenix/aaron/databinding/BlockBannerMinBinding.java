/*
 * Binds the block_banner_min layout, exposing its ConstraintLayout root and the bannerSmall
 * TaskBanner inside it. inflate builds the tree and defers to bind, which does the one child
 * lookup. If that lookup fails, bind throws instead of returning a holder with a null field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.banner.TaskBanner;

public final class BlockBannerMinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaskBanner bannerSmall;

  private BlockBannerMinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaskBanner bannerSmall) {
    this.rootView = rootView;
    this.bannerSmall = bannerSmall;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBannerMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBannerMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_banner_min, parent, false);
    // Attaching after inflation, rather than letting the inflater attach, keeps root pointing at
    // this layout's own root, so bind casts the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannerMinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bannerSmall;
      TaskBanner bannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (bannerSmall == null) {
        break missingId;
      }

      return new BlockBannerMinBinding((ConstraintLayout) rootView, bannerSmall);
    }
    // id still holds R.id.bannerSmall here, the only id checked, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
