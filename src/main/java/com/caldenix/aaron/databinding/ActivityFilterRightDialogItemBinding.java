/*
 * Holds the views of one filter list item layout, a FrameLayout root and its TextView label.
 * Instances come from inflate or bind, and bind throws if the label cannot be found beneath the
 * root.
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

public final class ActivityFilterRightDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterLable;

  private ActivityFilterRightDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterLable) {
    this.rootView = rootView;
    this.filterLable = filterLable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterRightDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterRightDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter_right_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterRightDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterLable;
      // findChildViewById searches only the root's descendants, so a root that itself carries the
      // filterLable id does not count as a match.
      TextView filterLable = ViewBindings.findChildViewById(rootView, id);
      if (filterLable == null) {
        break missingId;
      }

      return new ActivityFilterRightDialogItemBinding((FrameLayout) rootView, filterLable);
    }
    // id still holds the value set before the failed lookup, so getResourceName turns it into a
    // name in package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
