/*
 * Holds the views of layout_aty_change_list: a CoordinatorLayout root containing an AppBarLayout,
 * a RelativeLayout header, a BannerView, a Navbar, a plain View and two RecyclerViews. Callers
 * either go through inflate, which creates the tree and calls bind, or call bind directly on an
 * existing tree. bind checks the seven child IDs one after another and stops at the first that
 * finds nothing, turning that ID into the text of a NullPointerException.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.ui.BannerView;

public final class LayoutAtyChangeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Navbar navBar;

  /**
   * Declared as a plain View, so whatever element carries the shadeTop ID satisfies the lookup.
   */
  @NonNull
  public final View shadeTop;

  @NonNull
  public final RecyclerView tagsList;

  private LayoutAtyChangeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerView bannerView,
      @NonNull RelativeLayout header, @NonNull RecyclerView list, @NonNull Navbar navBar,
      @NonNull View shadeTop, @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.header = header;
    this.list = list;
    this.navBar = navBar;
    this.shadeTop = shadeTop;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtyChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtyChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false builds layout params for the root without
    // making inflate return the parent instead.
    View root = inflater.inflate(R.layout.layout_aty_change_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtyChangeListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set; if navBar and tagsList were
    // both missing, the message names navBar because it is checked first.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself, so a root carrying
      // one of these IDs does not count.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.shadeTop;
      View shadeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadeTop == null) {
        break missingId;
      }

      id = R.id.tagsList;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast requires the inflated root to be a
      // CoordinatorLayout.
      return new LayoutAtyChangeListBinding((CoordinatorLayout) rootView, appbar, bannerView, header,
          list, navBar, shadeTop, tagsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
