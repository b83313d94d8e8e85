/*
 * Binds item_stars, a FrameLayout root around one RecyclerView with the id stars. inflate builds
 * the tree and passes the root to bind, which finds the list or throws naming its id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemStarsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stars;

  private ItemStarsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView stars) {
    this.rootView = rootView;
    this.stars = stars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind gets the inflated root and not parent.
    View root = inflater.inflate(R.layout.item_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stars;
      // Only the lookup happens here; nothing in this binding sets an adapter or layout manager on
      // the list.
      RecyclerView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      return new ItemStarsBinding((FrameLayout) rootView, stars);
    }
    // With a single lookup, a failure here can only name R.id.stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
