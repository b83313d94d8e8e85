/*
 * Inflates or binds item_select_tab_2_new and holds a FrameLayout root plus one TextView with id
 * item. This matches ItemSelectTab2Binding in shape but uses a different layout resource. Each
 * inflate call ends in bind, which makes one lookup and either returns the binding or throws.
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

public final class ItemSelectTab2NewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView item;

  private ItemSelectTab2NewBinding(@NonNull FrameLayout rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTab2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTab2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params; the root is
    // added by hand below, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_select_tab_2_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTab2NewBinding bind(@NonNull View rootView) {
    // The view found under this id is cast to TextView on assignment, so a different view type
    // fails with ClassCastException.
    TextView item = ViewBindings.findChildViewById(rootView, R.id.item);
    if (item == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the layout's top view to be a FrameLayout.
    return new ItemSelectTab2NewBinding((FrameLayout) rootView, item);
  }
}
