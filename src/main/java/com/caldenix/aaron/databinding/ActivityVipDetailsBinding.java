/*
 * Inflates or binds the activity_vip_details layout, a LinearLayout holding a Navbar, a
 * SmartTabLayout, a title TextView and a ViewPager. It exposes each as a public final field. Both
 * inflate overloads route the inflated root into bind, the only place that constructs an instance.
 * bind looks up each child in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityVipDetailsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final SmartTabLayout smartTab;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final ViewPager vipViewPager;

  /**
   * Private, so every binding comes from bind with all four children already found.
   */
  private ActivityVipDetailsBinding(@NonNull LinearLayout rootView, @NonNull Navbar navBar,
      @NonNull SmartTabLayout smartTab, @NonNull TextView vipTitle,
      @NonNull ViewPager vipViewPager) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.smartTab = smartTab;
    this.vipTitle = vipTitle;
    this.vipViewPager = vipViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and a non-null parent only supplies layout params.
    // Attaching afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Order is nav_bar, smart_tab, vip_title, vip_view_pager. Example: if nav_bar and smart_tab
    // are found but vip_title is not, id holds R.id.vip_title at the break, and vip_view_pager is
    // never searched.
    missingId: {
      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.smart_tab;
      // A view under smart_tab of any other class fails the generic result's cast with a
      // ClassCastException.
      SmartTabLayout smartTab = ViewBindings.findChildViewById(rootView, id);
      if (smartTab == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vip_view_pager;
      ViewPager vipViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vipViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVipDetailsBinding((LinearLayout) rootView, navBar, smartTab, vipTitle,
          vipViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
