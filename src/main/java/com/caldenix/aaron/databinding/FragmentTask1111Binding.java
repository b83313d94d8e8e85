/*
 * Binds the fragment_task1111 layout, whose root is a CoordinatorLayout, to fifteen typed child
 * references. inflate creates the tree and passes its root to bind. bind resolves each child ID in
 * a fixed order and stops at the first one it can't find, so a layout missing several views
 * reports only the earliest of them. When every lookup succeeds, all the references and the cast
 * root go to the private constructor, so a binding that bind returns holds no null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.utils.ui.MViewPager;

public final class FragmentTask1111Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * If the view under h_center is not a Guideline, the assignment in bind throws
   * ClassCastException instead of the missing-view exception.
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
   * Typed as a plain View, so bind accepts a view of any class under red_game and no cast can fail
   * for it; the same holds for shadeTop.
   */
  @NonNull
  public final View redGame;

  @NonNull
  public final View shadeTop;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final LinearLayout titleSearchLayout;

  /**
   * Needs the view under title_viewpager to be an MViewPager from the project's utils package, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MViewPager titleViewpager;

  @NonNull
  public final SmartTabLayout titleViewpagertab;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * the call.
   */
  private FragmentTask1111Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Guideline hCenter, @NonNull ImageButton ibAdd,
      @NonNull ImageView ivDown, @NonNull ImageView ivGame, @NonNull ImageView ivHistory,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBts, @NonNull View redGame,
      @NonNull View shadeTop, @NonNull TextView titleSearch, @NonNull LinearLayout titleSearchLayout,
      @NonNull MViewPager titleViewpager, @NonNull SmartTabLayout titleViewpagertab,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.hCenter = hCenter;
    this.ibAdd = ibAdd;
    this.ivDown = ivDown;
    this.ivGame = ivGame;
    this.ivHistory = ivHistory;
    this.ivSearch = ivSearch;
    this.llBts = llBts;
    this.redGame = redGame;
    this.shadeTop = shadeTop;
    this.titleSearch = titleSearch;
    this.titleSearchLayout = titleSearchLayout;
    this.titleViewpager = titleViewpager;
    this.titleViewpagertab = titleViewpagertab;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask1111Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTask1111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind
    // expects, rather than the parent; the parent only supplies layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task1111, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTask1111Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      // id always holds the ID currently being tried, so the throw after the block names the first
      // absent view. For example, if appbar is found but h_center is not, id equals R.id.h_center
      // when the break runs.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.shade_top;
      View shadeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadeTop == null) {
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

      id = R.id.title_viewpager;
      MViewPager titleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (titleViewpager == null) {
        break missingId;
      }

      id = R.id.title_viewpagertab;
      SmartTabLayout titleViewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (titleViewpagertab == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it runs
      // only after all fifteen lookups have succeeded.
      return new FragmentTask1111Binding((CoordinatorLayout) rootView, appbar, hCenter, ibAdd,
          ivDown, ivGame, ivHistory, ivSearch, llBts, redGame, shadeTop, titleSearch,
          titleSearchLayout, titleViewpager, titleViewpagertab, tv);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message points
    // straight at the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
