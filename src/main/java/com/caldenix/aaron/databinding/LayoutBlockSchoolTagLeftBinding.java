/*
 * Binds the layout_block_school_tag_left layout, a lone TextView, to a typed holder. The
 * one-argument inflate passes a null parent and no attach. Every path ends in bind, which rejects
 * null and casts the root to TextView.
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

public final class LayoutBlockSchoolTagLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBlockSchoolTagLeftBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolTagLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolTagLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent shape the root's layout params. The
    // add happens on the next lines.
    View root = inflater.inflate(R.layout.layout_block_school_tag_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolTagLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new LayoutBlockSchoolTagLeftBinding((TextView) rootView);
  }
}
