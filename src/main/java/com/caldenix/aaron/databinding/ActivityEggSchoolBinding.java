/*
 * Wraps the egg-school layout, whose root is a FrameLayout holding a back image, a list and a
 * status view. Inflation goes through bind, which finds the three views in the order back,
 * recyclerView, statusView. It then either builds the binding or throws NullPointerException
 * naming the first one absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.utils.view.StatusView2;

public final class ActivityEggSchoolBinding implements ViewBinding {

  /**
   * Returned by getRoot as a FrameLayout; the cast in bind requires the root to be one.
   */
  private final FrameLayout rootView;

  public final ImageView back;

  public final RecyclerView recyclerView;

  public final StatusView2 statusView;

  private ActivityEggSchoolBinding(FrameLayout rootView, ImageView back,
      RecyclerView recyclerView, StatusView2 statusView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityEggSchoolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEggSchoolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent, when given, supplies layout params only; addView attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_egg_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * back and statusView are looked up by com.valletor.media ids and recyclerView by a com.lxj.xpopupext
   * id, so renaming those in the layout changes which R constant is needed.
   */
  public static ActivityEggSchoolBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup compares integer ids, so the layout's back view must carry exactly this id,
      // whichever resource class declares it.
      id = com.valletor.media.R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valletor.media.R.id.statusView;
      StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout, and runs only after
      // all three lookups succeed.
      return new ActivityEggSchoolBinding((FrameLayout) rootView, back, recyclerView, statusView);
    }
    // Example: with back found but recyclerView absent, id holds the recyclerView id when the
    // block breaks, so statusView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
