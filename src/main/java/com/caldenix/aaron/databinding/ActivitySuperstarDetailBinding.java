/*
 * Inflates or binds the activity_superstar_detail layout, a CoordinatorLayout holding an app bar,
 * a collapsing toolbar, two DraweeViews, two TextViews, a Toolbar and a ViewPager. It exposes all
 * eight as public final fields. The inflate overloads always finish in bind, which looks up the
 * children one by one in a fixed order. At the first absent child, bind throws a
 * NullPointerException naming that ID, so a returned binding never holds a null field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ActivitySuperstarDetailBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, which getRoot returns without a cast at the call site.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutSuperdetail;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final DraweeView superdetailGlass;

  @NonNull
  public final TextView superdetailNumb;

  @NonNull
  public final DraweeView superdetailSrc;

  @NonNull
  public final TextView superdetailTitle;

  @NonNull
  public final Toolbar superdetailToolbar;

  @NonNull
  public final ViewPager superdetailViewpager;

  /**
   * Private: only bind constructs, and it passes children it has already found and type-checked.
   */
  private ActivitySuperstarDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayoutSuperdetail,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull DraweeView superdetailGlass,
      @NonNull TextView superdetailNumb, @NonNull DraweeView superdetailSrc,
      @NonNull TextView superdetailTitle, @NonNull Toolbar superdetailToolbar,
      @NonNull ViewPager superdetailViewpager) {
    this.rootView = rootView;
    this.appbarLayoutSuperdetail = appbarLayoutSuperdetail;
    this.collapseToolbar = collapseToolbar;
    this.superdetailGlass = superdetailGlass;
    this.superdetailNumb = superdetailNumb;
    this.superdetailSrc = superdetailSrc;
    this.superdetailTitle = superdetailTitle;
    this.superdetailToolbar = superdetailToolbar;
    this.superdetailViewpager = superdetailViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperstarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot turn the root's layout_* attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperstarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and a non-null parent only supplies layout params. Attaching
    // is done by hand so bind receives the inflated root rather than the parent. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_superstar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperstarDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Example: if appbar_layout_superdetail, collapse_toolbar and superdetail_glass are found but
    // superdetail_numb is not, id holds R.id.superdetail_numb at the break. The exception names
    // that resource, and the remaining four IDs are never searched.
    missingId: {
      id = R.id.appbar_layout_superdetail;
      AppBarLayout appbarLayoutSuperdetail = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutSuperdetail == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.superdetail_glass;
      DraweeView superdetailGlass = ViewBindings.findChildViewById(rootView, id);
      if (superdetailGlass == null) {
        break missingId;
      }

      id = R.id.superdetail_numb;
      TextView superdetailNumb = ViewBindings.findChildViewById(rootView, id);
      if (superdetailNumb == null) {
        break missingId;
      }

      id = R.id.superdetail_src;
      DraweeView superdetailSrc = ViewBindings.findChildViewById(rootView, id);
      if (superdetailSrc == null) {
        break missingId;
      }

      id = R.id.superdetail_title;
      TextView superdetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (superdetailTitle == null) {
        break missingId;
      }

      // The result is assigned to the androidx appcompat Toolbar, so a view of another Toolbar
      // class under this ID fails with a ClassCastException.
      id = R.id.superdetail_toolbar;
      Toolbar superdetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (superdetailToolbar == null) {
        break missingId;
      }

      id = R.id.superdetail_viewpager;
      ViewPager superdetailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (superdetailViewpager == null) {
        break missingId;
      }

      // The constructor arguments must stay in the same order as its parameters, and the root must
      // be a CoordinatorLayout for the cast.
      return new ActivitySuperstarDetailBinding((CoordinatorLayout) rootView,
          appbarLayoutSuperdetail, collapseToolbar, superdetailGlass, superdetailNumb,
          superdetailSrc, superdetailTitle, superdetailToolbar, superdetailViewpager);
    }
    // getResourceName turns the failing integer ID back into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
