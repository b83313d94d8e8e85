/*
 * Wraps the block_banner_strip layout, whose whole content is one DraweeView root with no child
 * lookups. inflate creates the view, optionally adds it to the parent, then bind checks and casts
 * it.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class BlockBannerStripBinding implements ViewBinding {
  @NonNull
  private final DraweeView rootView;

  /**
   * Private, so the only way to get an instance is through bind, after its null check.
   */
  private BlockBannerStripBinding(@NonNull DraweeView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public DraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBannerStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBannerStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_banner_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannerStripBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than DraweeView fails this cast.
    return new BlockBannerStripBinding((DraweeView) rootView);
  }
}
