/*
 * Binds the yyl_task2 layout, whose CoordinatorLayout root holds an AppBarLayout, a SmartTabLayout
 * and a ViewPager, along with an image button, image views, text views and plain views. inflate
 * builds the tree from that layout and passes its root to bind. bind looks up seventeen views by
 * id in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one missing. Callers read the views through the public
 * final fields and the root through getRoot.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;

public final class YylTask2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutTask2;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing; it is
   * still a View, so it is looked up and required like the rest.
   */
  @NonNull
  public final Guideline hCenter;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBts;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field or from redLive.
   */
  @NonNull
  public final View redGame;

  @NonNull
  public final View redLive;

  @NonNull
  public final ConstraintLayout task2ConstraintLayout;

  @NonNull
  public final View task2ShadowTop;

  @NonNull
  public final TextView task2Title;

  @NonNull
  public final SmartTabLayout task2Viewpagertab;

  /**
   * Named after the id task2viewpager, which has no underscores, unlike task2_viewpagertab for the
   * tab strip above.
   */
  @NonNull
  public final ViewPager task2viewpager;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final LinearLayout titleSearchLayout;

  /**
   * Private so only bind, after its null checks, can create a binding. The argument order must
   * match the call in bind: many arguments share the types View, ImageView and TextView, so a swap
   * would still compile.
   */
  private YylTask2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayoutTask2, @NonNull Guideline hCenter,
      @NonNull ImageButton ibAdd, @NonNull ImageView ivDown, @NonNull ImageView ivGame,
      @NonNull ImageView ivHistory, @NonNull ImageView ivSearch, @NonNull LinearLayout llBts,
      @NonNull View redGame, @NonNull View redLive,
      @NonNull ConstraintLayout task2ConstraintLayout, @NonNull View task2ShadowTop,
      @NonNull TextView task2Title, @NonNull SmartTabLayout task2Viewpagertab,
      @NonNull ViewPager task2viewpager, @NonNull TextView titleSearch,
      @NonNull LinearLayout titleSearchLayout) {
    this.rootView = rootView;
    this.appbarLayoutTask2 = appbarLayoutTask2;
    this.hCenter = hCenter;
    this.ibAdd = ibAdd;
    this.ivDown = ivDown;
    this.ivGame = ivGame;
    this.ivHistory = ivHistory;
    this.ivSearch = ivSearch;
    this.llBts = llBts;
    this.redGame = redGame;
    this.redLive = redLive;
    this.task2ConstraintLayout = task2ConstraintLayout;
    this.task2ShadowTop = task2ShadowTop;
    this.task2Title = task2Title;
    this.task2Viewpagertab = task2Viewpagertab;
    this.task2viewpager = task2viewpager;
    this.titleSearch = titleSearch;
    this.titleSearchLayout = titleSearchLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylTask2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens through
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.yyl_task2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylTask2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order written and each sets id first, so the error reports the earliest
    // missing view. If both iv_game and red_live were absent, id would be R.id.iv_game when the
    // block is left, and red_live would never be checked.
    missingId: {
      id = R.id.appbar_layout_task2;
      // findChildViewById searches only below the root, so an id placed on the CoordinatorLayout
      // itself would not be found here.
      AppBarLayout appbarLayoutTask2 = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutTask2 == null) {
        break missingId;
      }

      id = R.id.h_center;
      Guideline hCenter = ViewBindings.findChildViewById(rootView, id);
      if (hCenter == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bts;
      LinearLayout llBts = ViewBindings.findChildViewById(rootView, id);
      if (llBts == null) {
        break missingId;
      }

      id = R.id.red_game;
      View redGame = ViewBindings.findChildViewById(rootView, id);
      if (redGame == null) {
        break missingId;
      }

      id = R.id.red_live;
      View redLive = ViewBindings.findChildViewById(rootView, id);
      if (redLive == null) {
        break missingId;
      }

      id = R.id.task2_constraint_layout;
      ConstraintLayout task2ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (task2ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.task2_shadow_top;
      View task2ShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (task2ShadowTop == null) {
        break missingId;
      }

      id = R.id.task2_title;
      TextView task2Title = ViewBindings.findChildViewById(rootView, id);
      if (task2Title == null) {
        break missingId;
      }

      id = R.id.task2_viewpagertab;
      SmartTabLayout task2Viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (task2Viewpagertab == null) {
        break missingId;
      }

      id = R.id.task2viewpager;
      ViewPager task2viewpager = ViewBindings.findChildViewById(rootView, id);
      if (task2viewpager == null) {
        break missingId;
      }

      id = R.id.title_search;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.title_search_layout;
      LinearLayout titleSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchLayout == null) {
        break missingId;
      }

      // Only reached once all seventeen lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new YylTask2Binding((CoordinatorLayout) rootView, appbarLayoutTask2, hCenter, ibAdd,
          ivDown, ivGame, ivHistory, ivSearch, llBts, redGame, redLive, task2ConstraintLayout,
          task2ShadowTop, task2Title, task2Viewpagertab, task2viewpager, titleSearch,
          titleSearchLayout);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
