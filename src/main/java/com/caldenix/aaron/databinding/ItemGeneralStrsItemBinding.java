/*
 * Binds the item_general_strs_item layout, whose root view is itself the only TextView. bind does
 * no child lookup, so tvStr and the root end up as the same object, and there is no missing-id
 * path. Either inflate overload builds the tree and passes its root to bind.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

public final class ItemGeneralStrsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStr;

  private ItemGeneralStrsItemBinding(@NonNull TextView rootView, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralStrsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralStrsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the TextView root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_general_strs_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralStrsItemBinding bind(@NonNull View rootView) {
    // This explicit check makes a null rootView fail with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root is cast directly, so a root of any other type throws ClassCastException; tvStr is
    // the same object as the root.
    TextView tvStr = (TextView) rootView;

    return new ItemGeneralStrsItemBinding((TextView) rootView, tvStr);
  }
}
