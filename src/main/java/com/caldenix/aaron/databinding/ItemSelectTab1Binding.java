/*
 * Inflates or binds item_select_tab_1, whose root is a LinearLayout, and exposes its two
 * TextViews, item and tv_hint. Both inflate overloads feed the new tree to bind. bind checks the
 * children in order and builds the binding only when both are found.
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

public final class ItemSelectTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView tvHint;

  private ItemSelectTab1Binding(@NonNull LinearLayout rootView, @NonNull TextView item,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.item = item;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is added to the parent afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTab1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If item is found but tv_hint is not, id ends as R.id.tv_hint, and the exception names that
    // id.
    missingId: {
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException.
      return new ItemSelectTab1Binding((LinearLayout) rootView, item, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
