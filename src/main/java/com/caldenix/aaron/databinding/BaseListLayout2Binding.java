/*
 * Wraps the base_list_layout2 layout: a FrameLayout root holding a RecyclerView and a
 * TiaoPullRefresh2 view. inflate builds the tree and hands the root to bind. bind looks both views
 * up by id and returns a binding only when both exist. Otherwise it throws with the name of the
 * first absent id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.TiaoPullRefresh2;

@SuppressWarnings("all")
public final class BaseListLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final TiaoPullRefresh2 baseRefreshLayout;

  private BaseListLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baseRecyclerView, @NonNull TiaoPullRefresh2 baseRefreshLayout) {
    this.rootView = rootView;
    this.baseRecyclerView = baseRecyclerView;
    this.baseRefreshLayout = baseRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, as bind needs. attachToParent
    // true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.base_list_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListLayout2Binding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported below.
    int id;
    missingId: {
      // The recycler is checked first. If both views are absent, only base_recyclerView is named,
      // because the lookup stops at the first miss.
      id = R.id.base_recyclerView;
      RecyclerView baseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      id = R.id.base_refreshLayout;
      TiaoPullRefresh2 baseRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only after both lookups pass, so a wrong root type
      // shows up as ClassCastException, not as a missing-view message.
      return new BaseListLayout2Binding((FrameLayout) rootView, baseRecyclerView,
          baseRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
