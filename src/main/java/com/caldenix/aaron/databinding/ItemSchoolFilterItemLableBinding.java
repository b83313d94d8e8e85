/*
 * Binds the item_school_filter_item_lable layout: a FrameLayout root with a single TextView,
 * filterItemLable. The inflate overloads create the tree and delegate to bind. bind builds the
 * binding only if that one child is found and otherwise throws with its resource name.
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

public final class ItemSchoolFilterItemLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterItemLable;

  private ItemSchoolFilterItemLableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterItemLable) {
    this.rootView = rootView;
    this.filterItemLable = filterItemLable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolFilterItemLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and has no layout params
    // generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolFilterItemLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_filter_item_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolFilterItemLableBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filterItemLable;
      TextView filterItemLable = ViewBindings.findChildViewById(rootView, id);
      if (filterItemLable == null) {
        break missingId;
      }

      // With a single required child, reaching here means filterItemLable was found. The root must
      // still be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSchoolFilterItemLableBinding((FrameLayout) rootView, filterItemLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
