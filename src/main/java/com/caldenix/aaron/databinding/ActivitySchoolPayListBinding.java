/*
 * Holds typed references to the views of the activity_school_pay_list layout: a Navbar, two
 * RecyclerViews, a StatusView2 and the RelativeLayout root. Both inflate overloads end in bind,
 * which looks up each required child by id. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The constructor is private, so
 * callers get an instance only through inflate or bind, and then pass getRoot() to whatever
 * displays the layout.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.view.StatusView2;

public final class ActivitySchoolPayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind fills it by casting the
   * root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StatusView2 statusView;

  private ActivitySchoolPayListBinding(@NonNull RelativeLayout rootView, @NonNull Navbar navBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull RelativeLayout root, @NonNull StatusView2 statusView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.root = root;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root, and the addView below makes attaching a separate step. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_school_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolPayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a check breaks out of the block, id still
    // holds the id that failed, and the code after the block can report it.
    missingId: {
      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The root is taken by a cast because ViewBindings.findChildViewById searches only beneath
      // rootView. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.statusView;
      StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivitySchoolPayListBinding((RelativeLayout) rootView, navBar, recyclerView,
          recyclerView2, root, statusView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, so a
    // missing status view gives a message ending in com.caldenix.aaron:id/statusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
