/*
 * Wraps the block_banner_egg_item layout so callers reach its root card and its eggThumb view
 * through typed fields. Both inflate overloads end in bind, which looks eggThumb up once and
 * either builds the holder or throws, so a returned instance always holds non-null views.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.CardView;
import com.caldenix.aaron.view.DraweeView;

public final class BlockBannerEggItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DraweeView eggThumb;

  private BlockBannerEggItemBinding(@NonNull CardView rootView, @NonNull DraweeView eggThumb) {
    this.rootView = rootView;
    this.eggThumb = eggThumb;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBannerEggItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBannerEggItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view and returning the parent instead of the
    // inflated root; parent still supplies layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.block_banner_egg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannerEggItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.eggThumb;
      DraweeView eggThumb = ViewBindings.findChildViewById(rootView, id);
      if (eggThumb == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type fails here with
      // ClassCastException.
      return new BlockBannerEggItemBinding((CardView) rootView, eggThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
