/*
 * Wraps the layout_block_school_tag_item layout, whose whole tree is one TextView, so callers get
 * that view with its real type. Both inflate overloads end in bind, which checks for null and
 * casts the root. No child lookups are needed.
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

public final class LayoutBlockSchoolTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBlockSchoolTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_block_school_tag_item, parent, false);
    if (attachToParent) {
      // If parent is null here, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBlockSchoolTagItemBinding((TextView) rootView);
  }
}
