/*
 * Binds yyl_item_amuse_ads to a typed field for its one required child, a ConvenientBanner.
 * getRoot returns the FrameLayoutScale type directly, so callers need no cast. bind throws a
 * NullPointerException naming item_banner if the banner is not a descendant of the root.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.FrameLayoutScale;

public final class YylItemAmuseAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutScale rootView;

  @NonNull
  public final ConvenientBanner itemBanner;

  private YylItemAmuseAdsBinding(@NonNull FrameLayoutScale rootView,
      @NonNull ConvenientBanner itemBanner) {
    this.rootView = rootView;
    this.itemBanner = itemBanner;
  }

  @Override
  @NonNull
  public FrameLayoutScale getRoot() {
    return rootView;
  }

  @NonNull
  public static YylItemAmuseAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylItemAmuseAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned, not the parent. Attaching needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.yyl_item_amuse_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylItemAmuseAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_banner;
      ConvenientBanner itemBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemBanner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayoutScale; a different root type throws
      // ClassCastException.
      return new YylItemAmuseAdsBinding((FrameLayoutScale) rootView, itemBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
