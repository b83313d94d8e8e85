/*
 * Inflates or binds item_select_tab_1_new and keeps its LinearLayout root and a single TextView
 * with id item. With only one child to find, bind uses a direct null check instead of the labelled
 * block the other bindings use.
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

public final class ItemSelectTab1NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  private ItemSelectTab1NewBinding(@NonNull LinearLayout rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTab1NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTab1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent.addView runs below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_select_tab_1_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTab1NewBinding bind(@NonNull View rootView) {
    // The found view is cast to TextView on assignment; a view of another class under this id
    // would throw ClassCastException here.
    TextView item = ViewBindings.findChildViewById(rootView, R.id.item);
    if (item == null) {
      // The missing id is always R.id.item here, so it is named directly rather than tracked in a
      // variable.
      String missingId =
          rootView.getResources().getResourceName(R.id.item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSelectTab1NewBinding((LinearLayout) rootView, item);
  }
}
