/*
 * Binds the game home layout, a LinearLayout root holding a Navbar, a RecyclerView and a
 * StatusView2, into final public fields. inflate builds the tree and hands it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first id it
 * cannot find.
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
import com.caldenix.utils.view.StatusView2;

public final class ActivityGameHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView2 statusView;

  private ActivityGameHomeBinding(@NonNull LinearLayout rootView, @NonNull Navbar navBar,
      @NonNull RecyclerView recyclerView, @NonNull StatusView2 statusView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. Attaching happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The recyclerView id is taken from com.lxj.xpopupext.R and statusView's from
      // com.valletor.media.R, so the layout's views must carry those same id values or bind
      // throws.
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

      // The cast assumes a LinearLayout root; the three children have all been found by this
      // point.
      return new ActivityGameHomeBinding((LinearLayout) rootView, navBar, recyclerView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
