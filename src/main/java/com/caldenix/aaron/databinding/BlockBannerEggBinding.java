/*
 * Wraps the block_banner_egg layout, whose root is itself a RecyclerView with no bound children.
 * inflate creates it, and bind null-checks and casts the root so callers reach it through getRoot.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

@SuppressWarnings("all")
public final class BlockBannerEggBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private BlockBannerEggBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBannerEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBannerEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RecyclerView itself comes back. When attachToParent is true it
    // is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.block_banner_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannerEggBinding bind(@NonNull View rootView) {
    // Null is the only case checked here. A root of any other class than RecyclerView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockBannerEggBinding((RecyclerView) rootView);
  }
}
