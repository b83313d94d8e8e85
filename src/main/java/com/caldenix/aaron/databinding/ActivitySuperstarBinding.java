/*
 * Inflates or binds the activity_superstar layout and gathers three required children: a
 * BubbleScroller, a RecyclerView and a Navbar. They are held beside the LinearLayout root. The
 * inflate overloads hand the new root to bind, which is the single place that looks up and
 * validates the children.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.slidebar.BubbleScroller;

public final class ActivitySuperstarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleScroller sidebar;

  @NonNull
  public final RecyclerView superstarRecyclerview;

  @NonNull
  public final Navbar tvNavbar;

  private ActivitySuperstarBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleScroller sidebar, @NonNull RecyclerView superstarRecyclerview,
      @NonNull Navbar tvNavbar) {
    this.rootView = rootView;
    this.sidebar = sidebar;
    this.superstarRecyclerview = superstarRecyclerview;
    this.tvNavbar = tvNavbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperstarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with parent only used for layout params. Attaching happens
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_superstar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperstarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Lookup order is sidebar, superstar_recyclerview, then tv_navbar. Example: with sidebar
    // present and the list absent, id is R.id.superstar_recyclerview when the break runs, and
    // tv_navbar is never searched for.
    missingId: {
      id = R.id.sidebar;
      // A child under this ID that is not a BubbleScroller fails the generic result's cast with a
      // ClassCastException, not the missing-view exception.
      BubbleScroller sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.superstar_recyclerview;
      RecyclerView superstarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (superstarRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_navbar;
      Navbar tvNavbar = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySuperstarBinding((LinearLayout) rootView, sidebar, superstarRecyclerview,
          tvNavbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
