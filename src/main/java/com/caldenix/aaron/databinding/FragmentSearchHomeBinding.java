/*
 * Connects the fragment_search_home layout to a typed reference for its one required child.
 * inflate builds the view tree and hands the root to bind. bind finds the RecyclerView by ID and
 * either wraps root and child in a new instance or throws an exception that names the missing ID.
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

public final class FragmentSearchHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchHistoryRecyclerview;

  private FragmentSearchHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchHistoryRecyclerview) {
    this.rootView = rootView;
    this.searchHistoryRecyclerview = searchHistoryRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. attachToRoot stays false
    // and the attach is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.search_history_recyclerview;
      RecyclerView searchHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that check runs
      // only after the child lookup succeeds.
      return new FragmentSearchHomeBinding((LinearLayout) rootView, searchHistoryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
