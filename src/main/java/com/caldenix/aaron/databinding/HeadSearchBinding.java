/*
 * Turns the head_search layout into an object holding its LinearLayout root plus two child views.
 * inflate builds the tree and passes the root to bind, which looks up the TextView and the
 * StackLabel by id and throws naming the first one missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.label.StackLabel;

public final class HeadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchSuperstar;

  @NonNull
  public final StackLabel stackLabelView;

  private HeadSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView searchSuperstar,
      @NonNull StackLabel stackLabelView) {
    this.rootView = rootView;
    this.searchSuperstar = searchSuperstar;
    this.stackLabelView = stackLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, comes back for bind to cast.
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If both children are absent only search_superstar is reported, because its lookup runs
    // first.
    missingId: {
      id = R.id.search_superstar;
      TextView searchSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (searchSuperstar == null) {
        break missingId;
      }

      id = R.id.stackLabelView;
      StackLabel stackLabelView = ViewBindings.findChildViewById(rootView, id);
      if (stackLabelView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new HeadSearchBinding((LinearLayout) rootView, searchSuperstar, stackLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
