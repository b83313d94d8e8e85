/*
 * Wraps the banner_item_image_max layout, whose root is itself the single DraweeView, so the
 * binding has no child fields. inflate creates the view, and bind only checks it for null and
 * casts it.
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

@SuppressWarnings("all")
public final class BannerItemImageMaxBinding implements ViewBinding {
  @NonNull
  private final DraweeView rootView;

  private BannerItemImageMaxBinding(@NonNull DraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemImageMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemImageMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. attaching, when requested, is done by
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.banner_item_image_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemImageMaxBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so null is the only case checked. A non-null root of
    // another class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BannerItemImageMaxBinding((DraweeView) rootView);
  }
}
