/*
 * Binds the activity_about_aty layout: a LinearLayout root with nine required children, namely an
 * ImageView, a Navbar, a plain View and six TextViews. Both inflate overloads finish in bind,
 * which searches for each child by ID in a fixed order. A binding is returned only when all nine
 * are found, and the first missing one ends the search with an exception naming its ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityAboutAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Navbar navBar;

  /**
   * Declared as plain View, so any view class carrying shadow_top satisfies the lookup.
   */
  @NonNull
  public final View shadowTop;

  @NonNull
  public final TextView testNewUser;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull Navbar navBar, @NonNull View shadowTop, @NonNull TextView testNewUser,
      @NonNull TextView tvDevice, @NonNull TextView tvPrivate, @NonNull TextView tvScore,
      @NonNull TextView tvService, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.navBar = navBar;
    this.shadowTop = shadowTop;
    this.testNewUser = testNewUser;
    this.tvDevice = tvDevice;
    this.tvPrivate = tvPrivate;
    this.tvScore = tvScore;
    this.tvService = tvService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAtyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Each step records its ID in id before searching, so when the block is left the last assigned
    // value identifies the failing child. For example, if tv_private and tv_version are both
    // absent, id is R.id.tv_private when the break happens and tv_score, tv_service and tv_version
    // are never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The generic lookup is cast to Navbar at this assignment, so a view with ID nav_bar of
      // another class throws ClassCastException rather than being reported as missing.
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.test_new_user;
      TextView testNewUser = ViewBindings.findChildViewById(rootView, id);
      if (testNewUser == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAboutAtyBinding((LinearLayout) rootView, ivLogo, navBar, shadowTop,
          testNewUser, tvDevice, tvPrivate, tvScore, tvService, tvVersion);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
