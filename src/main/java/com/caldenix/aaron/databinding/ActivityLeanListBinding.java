/*
 * Gives typed access to the navigation bar and the list in the activity_lean_list layout. inflate
 * builds the layout and hands its root to bind. bind can also be called directly on a root view
 * that is already inflated. It finds each child once, then either returns a binding whose fields
 * are all set or throws.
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

public final class ActivityLeanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLeanListBinding(@NonNull LinearLayout rootView, @NonNull Navbar navBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below,
    // so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_lean_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeanListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this block leaves id naming the
    // first view not found, and the exception below reports that name.
    missingId: {
      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // This id constant comes from the com.lxj.xpopupext R class, not the app's own R.
      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLeanListBinding((LinearLayout) rootView, navBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
