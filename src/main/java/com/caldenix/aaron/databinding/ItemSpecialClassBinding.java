/*
 * Inflates or binds item_special_class, wrapping a ConstraintLayout root around one BannerView
 * with id bannerView. Both inflate overloads end in bind. bind makes a single lookup and either
 * returns the binding or throws NullPointerException naming the missing id.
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
import com.caldenix.utils.ui.BannerView;

public final class ItemSpecialClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  private ItemSpecialClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true the root is added
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerView;
      // The lookup is cast to BannerView on assignment, so a view of another class under this id
      // fails with ClassCastException, not with the missing-view error.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemSpecialClassBinding((ConstraintLayout) rootView, bannerView);
    }
    // Reached only when bannerView is null; the message carries the id's resource name in place of
    // its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
