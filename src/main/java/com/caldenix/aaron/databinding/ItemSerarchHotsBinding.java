/*
 * Inflates or binds item_serarch_hots, wrapping a FrameLayout root around one ScrollHRecyclerView
 * child with id hots. Both inflate overloads end in bind. bind makes one lookup and either returns
 * the binding or throws NullPointerException naming the missing id.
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
import com.caldenix.aaron.view.ScrollHRecyclerView;

public final class ItemSerarchHotsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollHRecyclerView hots;

  private ItemSerarchHotsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollHRecyclerView hots) {
    this.rootView = rootView;
    this.hots = hots;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerarchHotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerarchHotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the root is added to it below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_serarch_hots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerarchHotsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hots;
      // The generic lookup returns whatever type the assignment asks for, so a view under hots
      // that is not a ScrollHRecyclerView fails with ClassCastException on this line, not with the
      // missing-view error.
      ScrollHRecyclerView hots = ViewBindings.findChildViewById(rootView, id);
      if (hots == null) {
        break missingId;
      }

      return new ItemSerarchHotsBinding((FrameLayout) rootView, hots);
    }
    // Reached only when hots is null; the resource name puts the id's entry name in the message in
    // place of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
