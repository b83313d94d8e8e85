/*
 * Gives typed access to the search_foot_delete layout: a FrameLayout root, a TextView named
 * searchClear and a plain View named searchClearLine. inflate builds the tree and calls bind,
 * which looks up both children in order and throws for the first one that is missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class SearchFootDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchClear;

  @NonNull
  public final View searchClearLine;

  private SearchFootDeleteBinding(@NonNull FrameLayout rootView, @NonNull TextView searchClear,
      @NonNull View searchClearLine) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchClearLine = searchClearLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFootDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFootDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot set to false keeps parent's layout params for the root while returning the
    // inflated FrameLayout itself.
    View root = inflater.inflate(R.layout.search_foot_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFootDeleteBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that once the labeled block is left, it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.search_clear;
      TextView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_clear_line;
      // Typed as View, so any view class with this id is accepted.
      View searchClearLine = ViewBindings.findChildViewById(rootView, id);
      if (searchClearLine == null) {
        break missingId;
      }

      return new SearchFootDeleteBinding((FrameLayout) rootView, searchClear, searchClearLine);
    }
    // Example: if both ids are absent, the lookup stops at search_clear, so only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
