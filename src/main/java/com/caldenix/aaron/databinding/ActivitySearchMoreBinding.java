/*
 * Wraps the activity_search_more layout, a LinearLayout root holding a Navbar and a RecyclerView,
 * in an object with one final field per view. inflate builds the tree and bind checks that both
 * children exist, and otherwise throws a NullPointerException carrying the missing id's resource
 * name.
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

public final class ActivitySearchMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Navbar searchMoreNavbar;

  @NonNull
  public final RecyclerView searchMoreRecyclerview;

  private ActivitySearchMoreBinding(@NonNull LinearLayout rootView,
      @NonNull Navbar searchMoreNavbar, @NonNull RecyclerView searchMoreRecyclerview) {
    this.rootView = rootView;
    this.searchMoreNavbar = searchMoreNavbar;
    this.searchMoreRecyclerview = searchMoreRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search lets the code after the block name the view that broke out.
    missingId: {
      id = R.id.search_more_navbar;
      Navbar searchMoreNavbar = ViewBindings.findChildViewById(rootView, id);
      if (searchMoreNavbar == null) {
        break missingId;
      }

      id = R.id.search_more_recyclerview;
      RecyclerView searchMoreRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchMoreRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type could raise a ClassCastException.
      return new ActivitySearchMoreBinding((LinearLayout) rootView, searchMoreNavbar,
          searchMoreRecyclerview);
    }
    // Converts the failing id to its resource name, for example
    // com.caldenix.aaron:id/search_more_navbar when the navbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
