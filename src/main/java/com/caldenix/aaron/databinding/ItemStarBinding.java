/*
 * Holds the views of the item_star layout: a count TextView, a cover DraweeView and a title
 * TextView under a LinearLayout root. inflate makes the tree and passes its root to bind, which
 * finds the three children in a fixed order and stops at the first one that is missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

/**
 * Binds item_star; tvTitle takes its id from com.valletor.media.R rather than the app's own R class.
 */
public final class ItemStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final DraweeView cover;

  @NonNull
  public final TextView tvTitle;

  private ItemStarBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull DraweeView cover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params for the root. Attaching through the inflater
    // would make it return parent, not the root that bind needs, so the add is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run count, cover, then tvTitle. If count and cover exist but the title is absent, id
    // still holds the title id when the break lands, so the message names it.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      DraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which matches the @NonNull marks on
      // the fields; the cast needs a LinearLayout root.
      return new ItemStarBinding((LinearLayout) rootView, count, cover, tvTitle);
    }
    // The thrown exception takes the place of a return, so no partly filled binding ever reaches
    // the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
