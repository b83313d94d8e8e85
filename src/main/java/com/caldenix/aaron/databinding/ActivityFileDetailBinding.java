/*
 * Wraps the file detail layout with typed references to a header container, a nav bar and a list.
 * Both inflate overloads reach bind, which finds the three views in order. It then builds the
 * binding, or throws NullPointerException naming the first id it could not find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityFileDetailBinding implements ViewBinding {

  /**
   * Returned by getRoot as a LinearLayout; the cast in bind requires the root to be one.
   */
  private final LinearLayout rootView;

  public final FrameLayout fileDetailHead;

  public final Navbar fileDetailNavBar;

  public final RecyclerView fileDetailRecyclerView;

  private ActivityFileDetailBinding(LinearLayout rootView, FrameLayout fileDetailHead,
      Navbar fileDetailNavBar, RecyclerView fileDetailRecyclerView) {
    this.rootView = rootView;
    this.fileDetailHead = fileDetailHead;
    this.fileDetailNavBar = fileDetailNavBar;
    this.fileDetailRecyclerView = fileDetailRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFileDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent, if given, only supplies layout params here; addView attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFileDetailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.file_detail_head;
      FrameLayout fileDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailHead == null) {
        break missingId;
      }

      id = R.id.file_detail_nav_bar;
      Navbar fileDetailNavBar = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailNavBar == null) {
        break missingId;
      }

      id = R.id.file_detail_recyclerView;
      RecyclerView fileDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout, and runs only after
      // all three lookups succeed.
      return new ActivityFileDetailBinding((LinearLayout) rootView, fileDetailHead, fileDetailNavBar,
          fileDetailRecyclerView);
    }
    // Example: if file_detail_head is present but file_detail_nav_bar is absent, id still holds
    // the nav bar's id, so the message names it and the list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
