/*
 * Binds the fragment_task1 layout, whose root is a CoordinatorLayout, to seventeen typed child
 * references, including a HotSearchTextView, a SmartTabLayout and an androidx ViewPager. inflate
 * builds the tree and passes its root to bind. bind looks up each ID in a fixed order and gives up
 * at the first miss by throwing with that ID's resource name. Only when every lookup succeeds does
 * it call the private constructor, so a binding it returns holds no null field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.main.task1.view.HotSearchTextView;

public final class FragmentTask1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cameraHint;

  @NonNull
  public final FrameLayout hintTip;

  @NonNull
  public final ImageView selectDancer;

  /**
   * A plain View, so bind puts no class demand on the view under statusBarBg; the same holds for
   * task1miniGradient.
   */
  @NonNull
  public final View statusBarBg;

  @NonNull
  public final LinearLayout task1Title;

  @NonNull
  public final AppBarLayout task1appbar;

  @NonNull
  public final ImageView task1camera;

  @NonNull
  public final ImageView task1down;

  @NonNull
  public final ImageView task1history;

  @NonNull
  public final ImageView task1label;

  @NonNull
  public final View task1miniGradient;

  @NonNull
  public final FrameLayout task1miniLayout;

  @NonNull
  public final ImageView task1search;

  @NonNull
  public final LinearLayout task1searchLayout;

  /**
   * Must be the project's HotSearchTextView from the task1 view package; a view of another class
   * under task1search_title makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HotSearchTextView task1searchTitle;

  @NonNull
  public final SmartTabLayout task1viewPagerTab;

  /**
   * The stock androidx ViewPager, so any ViewPager subclass placed under task1viewpager also
   * binds.
   */
  @NonNull
  public final ViewPager task1viewpager;

  /**
   * Private, so only bind creates instances, and only after all seventeen references are known to
   * be non-null.
   */
  private FragmentTask1Binding(@NonNull CoordinatorLayout rootView, @NonNull ImageView cameraHint,
      @NonNull FrameLayout hintTip, @NonNull ImageView selectDancer, @NonNull View statusBarBg,
      @NonNull LinearLayout task1Title, @NonNull AppBarLayout task1appbar,
      @NonNull ImageView task1camera, @NonNull ImageView task1down,
      @NonNull ImageView task1history, @NonNull ImageView task1label,
      @NonNull View task1miniGradient, @NonNull FrameLayout task1miniLayout,
      @NonNull ImageView task1search, @NonNull LinearLayout task1searchLayout,
      @NonNull HotSearchTextView task1searchTitle, @NonNull SmartTabLayout task1viewPagerTab,
      @NonNull ViewPager task1viewpager) {
    this.rootView = rootView;
    this.cameraHint = cameraHint;
    this.hintTip = hintTip;
    this.selectDancer = selectDancer;
    this.statusBarBg = statusBarBg;
    this.task1Title = task1Title;
    this.task1appbar = task1appbar;
    this.task1camera = task1camera;
    this.task1down = task1down;
    this.task1history = task1history;
    this.task1label = task1label;
    this.task1miniGradient = task1miniGradient;
    this.task1miniLayout = task1miniLayout;
    this.task1search = task1search;
    this.task1searchLayout = task1searchLayout;
    this.task1searchTitle = task1searchTitle;
    this.task1viewPagerTab = task1viewPagerTab;
    this.task1viewpager = task1viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so that the returned view is
    // the layout root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTask1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break jumps out it still holds the failing
      // ID. For example, if cameraHint and hintTip are found but selectDancer is not, the
      // exception names R.id.selectDancer and no later IDs are checked.
      id = R.id.cameraHint;
      ImageView cameraHint = ViewBindings.findChildViewById(rootView, id);
      if (cameraHint == null) {
        break missingId;
      }

      id = R.id.hintTip;
      FrameLayout hintTip = ViewBindings.findChildViewById(rootView, id);
      if (hintTip == null) {
        break missingId;
      }

      id = R.id.selectDancer;
      ImageView selectDancer = ViewBindings.findChildViewById(rootView, id);
      if (selectDancer == null) {
        break missingId;
      }

      id = R.id.statusBarBg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.task1Title;
      LinearLayout task1Title = ViewBindings.findChildViewById(rootView, id);
      if (task1Title == null) {
        break missingId;
      }

      id = R.id.task1appbar;
      AppBarLayout task1appbar = ViewBindings.findChildViewById(rootView, id);
      if (task1appbar == null) {
        break missingId;
      }

      id = R.id.task1camera;
      ImageView task1camera = ViewBindings.findChildViewById(rootView, id);
      if (task1camera == null) {
        break missingId;
      }

      id = R.id.task1down;
      ImageView task1down = ViewBindings.findChildViewById(rootView, id);
      if (task1down == null) {
        break missingId;
      }

      id = R.id.task1history;
      ImageView task1history = ViewBindings.findChildViewById(rootView, id);
      if (task1history == null) {
        break missingId;
      }

      id = R.id.task1label;
      ImageView task1label = ViewBindings.findChildViewById(rootView, id);
      if (task1label == null) {
        break missingId;
      }

      // Field and ID spellings differ here: task1miniGradient is looked up under
      // task1mini_gradient, and the same applies to the next three snake_case IDs, so search by ID
      // when you edit the layout.
      id = R.id.task1mini_gradient;
      View task1miniGradient = ViewBindings.findChildViewById(rootView, id);
      if (task1miniGradient == null) {
        break missingId;
      }

      id = R.id.task1mini_layout;
      FrameLayout task1miniLayout = ViewBindings.findChildViewById(rootView, id);
      if (task1miniLayout == null) {
        break missingId;
      }

      id = R.id.task1search;
      ImageView task1search = ViewBindings.findChildViewById(rootView, id);
      if (task1search == null) {
        break missingId;
      }

      id = R.id.task1search_layout;
      LinearLayout task1searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (task1searchLayout == null) {
        break missingId;
      }

      id = R.id.task1search_title;
      HotSearchTextView task1searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (task1searchTitle == null) {
        break missingId;
      }

      id = R.id.task1viewPagerTab;
      SmartTabLayout task1viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (task1viewPagerTab == null) {
        break missingId;
      }

      id = R.id.task1viewpager;
      ViewPager task1viewpager = ViewBindings.findChildViewById(rootView, id);
      if (task1viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it runs
      // only after every child has been found.
      return new FragmentTask1Binding((CoordinatorLayout) rootView, cameraHint, hintTip,
          selectDancer, statusBarBg, task1Title, task1appbar, task1camera, task1down, task1history,
          task1label, task1miniGradient, task1miniLayout, task1search, task1searchLayout,
          task1searchTitle, task1viewPagerTab, task1viewpager);
    }
    // The message carries the full package:type/entry resource name of the first ID that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
