/*
 * Binds the item_school_filter_item layout: a LinearLayout root holding a title TextView and a
 * RecyclerView. The inflate overloads build the tree and pass it to bind, which requires both
 * children before constructing the binding. The binding only holds references. Any adapter or
 * layout manager for filterItemRecyclerView is set up by the caller, not here.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemSchoolFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterItemRecyclerView;

  @NonNull
  public final TextView filterItemTitle;

  private ItemSchoolFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterItemRecyclerView, @NonNull TextView filterItemTitle) {
    this.rootView = rootView;
    this.filterItemRecyclerView = filterItemRecyclerView;
    this.filterItemTitle = filterItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and gets no layout
    // params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the root
    // itself. The attach is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolFilterItemBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // The resource id is camelCase, matching the field name exactly. The search covers only the
      // descendants of rootView.
      id = R.id.filterItemRecyclerView;
      RecyclerView filterItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterItemTitle;
      TextView filterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSchoolFilterItemBinding((LinearLayout) rootView, filterItemRecyclerView,
          filterItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
