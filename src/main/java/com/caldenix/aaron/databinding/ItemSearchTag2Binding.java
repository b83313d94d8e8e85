/*
 * Binds the item_search_tag2 layout, a FrameLayout root with one tag TextView. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the tag by id and throws
 * with that id's name if it is absent; otherwise it returns the binding.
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

public final class ItemSearchTag2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSearchTTag;

  private ItemSearchTag2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSearchTTag) {
    this.rootView = rootView;
    this.itemSearchTTag = itemSearchTTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; the view is attached to it below when asked.
    View root = inflater.inflate(R.layout.item_search_tag2, parent, false);
    // This path calls addView on parent with no null check, so attachment needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTag2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout has no count view, unlike item_search_tag, so the tag is the only view
      // checked.
      id = R.id.item_search_t_tag;
      TextView itemSearchTTag = ViewBindings.findChildViewById(rootView, R.id.item_search_t_tag);
      if (itemSearchTTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new ItemSearchTag2Binding((FrameLayout) rootView, itemSearchTTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
