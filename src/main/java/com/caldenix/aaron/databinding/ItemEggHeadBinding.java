/*
 * Binds the item_egg_head layout, a FrameLayout root around a single DraweeView thumbnail. inflate
 * produces the tree and calls bind, which finds egg_thumb by id and returns the holder, or throws
 * a NullPointerException carrying the id's resource name.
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

public final class ItemEggHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView eggThumb;

  private ItemEggHeadBinding(@NonNull FrameLayout rootView, @NonNull DraweeView eggThumb) {
    this.rootView = rootView;
    this.eggThumb = eggThumb;
  }

  /**
   * Returns the same FrameLayout that bind received, so callers add this binding to a hierarchy
   * through this method.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_egg_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.egg_thumb;
      // There is only one lookup, so the error path can report nothing but egg_thumb.
      DraweeView eggThumb = ViewBindings.findChildViewById(rootView, id);
      if (eggThumb == null) {
        break missingId;
      }

      return new ItemEggHeadBinding((FrameLayout) rootView, eggThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
