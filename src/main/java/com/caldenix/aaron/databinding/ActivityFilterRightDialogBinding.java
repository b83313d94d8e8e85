/*
 * Wraps the inflated filter dialog layout and exposes its RecyclerView as a typed field. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the required child by
 * id and either returns the binding or throws with the missing id's name.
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

public final class ActivityFilterRightDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFilter;

  private ActivityFilterRightDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFilter) {
    this.rootView = rootView;
    this.recyclerFilter = recyclerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterRightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterRightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the view is
    // added afterwards only on request. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter_right_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterRightDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerFilter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityFilterRightDialogBinding((LinearLayout) rootView, recyclerFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
