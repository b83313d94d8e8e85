/*
 * Binds the item_two layout, a LinearLayout root with tv_school and week_hot TextViews, to typed
 * fields. inflate creates the tree and passes it to bind. bind finds both children, in that order,
 * and builds the holder or throws, naming the first missing ID.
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

public final class ItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView weekHot;

  private ItemTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSchool,
      @NonNull TextView weekHot) {
    this.rootView = rootView;
    this.tvSchool = tvSchool;
    this.weekHot = weekHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build matching layout params; addView then
    // attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // tv_school is searched first, so it is the name reported when neither child exists.
      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.week_hot;
      TextView weekHot = ViewBindings.findChildViewById(rootView, id);
      if (weekHot == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails here with ClassCastException.
      return new ItemTwoBinding((LinearLayout) rootView, tvSchool, weekHot);
    }
    // id holds the ID that failed. If tv_school exists and week_hot does not, the message names
    // week_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
