/*
 * Binds the idol_item_title layout, whose root must be a LinearLayout, to two text views,
 * titleItem and titleMore. inflate passes the new tree to bind, which looks both up in that order
 * and throws a NullPointerException naming the first one missing.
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

public final class IdolItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final TextView titleMore;

  /**
   * The constructor is private, so bind, which checks both views first, is the only path to an
   * instance.
   */
  private IdolItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleItem,
      @NonNull TextView titleMore) {
    this.rootView = rootView;
    this.titleItem = titleItem;
    this.titleMore = titleMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdolItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The explicit addView below attaches the
    // tree, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.idol_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.titleItem;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.titleMore;
      TextView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new IdolItemTitleBinding((LinearLayout) rootView, titleItem, titleMore);
    }
    // For example, if titleItem is present and titleMore is absent, id is R.id.titleMore and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
