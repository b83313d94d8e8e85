/*
 * Binds the layout_pay_tab resource, whose FrameLayout root holds a plain View and a TextView, to
 * typed fields. Both inflate overloads inflate the resource and call bind; bind looks up redMsg
 * and then task1Tab below the root, throws a NullPointerException naming the first id it cannot
 * find, and otherwise constructs the binding.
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

public final class LayoutPayTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View redMsg;

  @NonNull
  public final TextView task1Tab;

  private LayoutPayTabBinding(@NonNull FrameLayout rootView, @NonNull View redMsg,
      @NonNull TextView task1Tab) {
    this.rootView = rootView;
    this.redMsg = redMsg;
    this.task1Tab = task1Tab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_tab, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.red_msg;
      // Typed as plain View, so any view class carrying this id is accepted.
      View redMsg = ViewBindings.findChildViewById(rootView, id);
      if (redMsg == null) {
        break missingId;
      }

      id = R.id.task1_tab;
      TextView task1Tab = ViewBindings.findChildViewById(rootView, id);
      if (task1Tab == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups have succeeded.
      return new LayoutPayTabBinding((FrameLayout) rootView, redMsg, task1Tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
