/*
 * Binds the item_search_tag layout, a FrameLayout root holding a count TextView and a tag
 * TextView. The inflate overloads inflate the layout and call bind, which finds the count and then
 * the tag. If either is missing, bind throws naming the first one missing; otherwise it builds the
 * binding around the root.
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

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSearchTCount;

  @NonNull
  public final TextView itemSearchTTag;

  private ItemSearchTagBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSearchTCount, @NonNull TextView itemSearchTTag) {
    this.rootView = rootView;
    this.itemSearchTCount = itemSearchTCount;
    this.itemSearchTTag = itemSearchTTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned on its own, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching layout params;
    // false defers attaching.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    int id;
    // The count is looked up first, so when both views are missing the message names
    // item_search_t_count.
    missingId: {
      id = R.id.item_search_t_count;
      TextView itemSearchTCount = ViewBindings.findChildViewById(rootView,
          R.id.item_search_t_count);
      if (itemSearchTCount == null) {
        break missingId;
      }

      id = R.id.item_search_t_tag;
      TextView itemSearchTTag = ViewBindings.findChildViewById(rootView, R.id.item_search_t_tag);
      if (itemSearchTTag == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException at this cast.
      return new ItemSearchTagBinding((FrameLayout) rootView, itemSearchTCount, itemSearchTTag);
    }
    // Only the break reaches here, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
