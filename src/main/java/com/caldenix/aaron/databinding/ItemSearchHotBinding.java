/*
 * Binds the item_search_hot layout, a FrameLayout root with one key TextView. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds the text view by id and
 * throws naming that id when it is absent; otherwise it returns a binding over the root.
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

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSearchHotKey;

  private ItemSearchHotBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSearchHotKey) {
    this.rootView = rootView;
    this.itemSearchHotKey = itemSearchHotKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root's layout attributes become that parent's layout params,
    // while false defers attaching to the step below.
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only ever name item_search_hot_key when the block is left
    // early.
    missingId: {
      id = R.id.item_search_hot_key;
      TextView itemSearchHotKey = ViewBindings.findChildViewById(rootView,
          R.id.item_search_hot_key);
      if (itemSearchHotKey == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemSearchHotBinding((FrameLayout) rootView, itemSearchHotKey);
    }
    // Reached only through the break, so the view named here is always the missing key text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
