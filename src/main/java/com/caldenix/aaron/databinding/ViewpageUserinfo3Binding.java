/*
 * Binds the viewpage_userinfo3 layout to a required RecyclerView and a required TextView,
 * selectInfoOk, under a LinearLayout root. inflate reads the layout without attaching it, adds it
 * to the parent only on request, and passes the root to bind. bind checks recyclerView first, then
 * select_info_ok, and returns a binding only when both are found; otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class ViewpageUserinfo3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference; nothing here configures an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectInfoOk;

  private ViewpageUserinfo3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectInfoOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectInfoOk = selectInfoOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpageUserinfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageUserinfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; the addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewpage_userinfo3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageUserinfo3Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up only after recyclerView has been found, so if both are missing, the exception
      // names recyclerView.
      id = R.id.select_info_ok;
      TextView selectInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (selectInfoOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ViewpageUserinfo3Binding((LinearLayout) rootView, recyclerView, selectInfoOk);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
