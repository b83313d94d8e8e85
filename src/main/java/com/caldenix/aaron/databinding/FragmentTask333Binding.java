/*
 * Turns the fragment_task333 layout into an object holding typed references to its views. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * eleven child views by id in a fixed order, then either constructs the holder or throws naming
 * the first id it could not find. The root must be a CoordinatorLayout, and every child reference
 * is a public final field assigned once by the private constructor. A caller that already has an
 * inflated tree can skip inflate and call bind directly.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welranix.adapter.view.RefreshView;
import com.caldenix.aaron.R;

public final class FragmentTask333Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView oneFollow;

  @NonNull
  public final TextView oneFollowOk;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final View shadeTop;

  @NonNull
  public final ImageView task3Camera;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View unLoadLayout;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private FragmentTask333Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull LinearLayout followLayout,
      @NonNull RecyclerView list, @NonNull TextView oneFollow, @NonNull TextView oneFollowOk,
      @NonNull RefreshView refreshView, @NonNull View shadeTop, @NonNull ImageView task3Camera,
      @NonNull Toolbar toolbar, @NonNull View unLoadLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.followLayout = followLayout;
    this.list = list;
    this.oneFollow = oneFollow;
    this.oneFollowOk = oneFollowOk;
    this.refreshView = refreshView;
    this.shadeTop = shadeTop;
    this.task3Camera = task3Camera;
    this.toolbar = toolbar;
    this.unLoadLayout = unLoadLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask333Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTask333Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still supplies the root's LayoutParams. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task333, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTask333Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the failing id, so the
    // lookup order decides which one is reported: if list and toolbar are both absent, only list
    // is named.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null when nothing carries the id. A
      // view found there but of another class fails with ClassCastException at this assignment,
      // not with the missing-id message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.oneFollow;
      TextView oneFollow = ViewBindings.findChildViewById(rootView, id);
      if (oneFollow == null) {
        break missingId;
      }

      id = R.id.oneFollowOk;
      TextView oneFollowOk = ViewBindings.findChildViewById(rootView, id);
      if (oneFollowOk == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.shadeTop;
      View shadeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadeTop == null) {
        break missingId;
      }

      id = R.id.task3_camera;
      ImageView task3Camera = ViewBindings.findChildViewById(rootView, id);
      if (task3Camera == null) {
        break missingId;
      }

      // This id comes from the com.valletor.media resource class, not this module's R, so the toolbar
      // must carry that library's id.
      id = com.valletor.media.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unLoadLayout;
      View unLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLoadLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CoordinatorLayout.
      return new FragmentTask333Binding((CoordinatorLayout) rootView, appbar, collapsing,
          followLayout, list, oneFollow, oneFollowOk, refreshView, shadeTop, task3Camera, toolbar,
          unLoadLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing list view yields a message
    // ending in :id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
