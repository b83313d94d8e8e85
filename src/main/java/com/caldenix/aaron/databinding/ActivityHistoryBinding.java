/*
 * Binds the history screen layout, a LinearLayout root with a Navbar, a RecyclerView, an ImageView
 * and a nested LinearLayout, into final public fields. inflate builds the tree and delegates to
 * bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first id not found beneath the root.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Navbar historyNavBar;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView historySelect;

  /**
   * selectLayout has the same LinearLayout type as the root but is a separate child found by its
   * own id; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout selectLayout;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull Navbar historyNavBar,
      @NonNull RecyclerView historyRecyclerView, @NonNull ImageView historySelect,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.historyNavBar = historyNavBar;
    this.historyRecyclerView = historyRecyclerView;
    this.historySelect = historySelect;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; when attachToParent is true
    // the view is added explicitly, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyNavBar;
      Navbar historyNavBar = ViewBindings.findChildViewById(rootView, id);
      if (historyNavBar == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.historySelect;
      ImageView historySelect = ViewBindings.findChildViewById(rootView, id);
      if (historySelect == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root LinearLayout is never
      // returned as selectLayout even if it carried that id.
      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, historyNavBar, historyRecyclerView,
          historySelect, selectLayout);
    }
    // id holds the value assigned just before the failed lookup, so the message names that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
