/*
 * Binds the item_search_history layout, a LinearLayout holding a delete ImageButton and a key
 * TextView. The inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * button and then the text, throws naming the first missing id, and otherwise builds the binding
 * around the root.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemSearchHDelete;

  @NonNull
  public final TextView itemSearchHKey;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton itemSearchHDelete, @NonNull TextView itemSearchHKey) {
    this.rootView = rootView;
    this.itemSearchHDelete = itemSearchHDelete;
    this.itemSearchHKey = itemSearchHKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned without being attached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    // A true flag with a null parent fails inside addView, so callers pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported: if both views are missing, the delete button's
    // id is the one named.
    missingId: {
      id = R.id.item_search_h_delete;
      ImageButton itemSearchHDelete = ViewBindings.findChildViewById(rootView,
          R.id.item_search_h_delete);
      if (itemSearchHDelete == null) {
        break missingId;
      }

      id = R.id.item_search_h_key;
      TextView itemSearchHKey = ViewBindings.findChildViewById(rootView, R.id.item_search_h_key);
      if (itemSearchHKey == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is of any other type.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, itemSearchHDelete,
          itemSearchHKey);
    }
    // The failing id is turned back into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
