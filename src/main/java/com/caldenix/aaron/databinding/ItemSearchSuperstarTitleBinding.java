/*
 * Binds the item_search_superstar_title layout, a FrameLayout with one title TextView. The inflate
 * overloads inflate the layout and call bind. bind looks the title up by id, throws naming that id
 * if it is missing, and otherwise wraps the root.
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

public final class ItemSearchSuperstarTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSearchSsTitle;

  private ItemSearchSuperstarTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSearchSsTitle) {
    this.rootView = rootView;
    this.itemSearchSsTitle = itemSearchSsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuperstarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent and asks for no attachment, so the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuperstarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent turns the root's layout attributes into that parent's layout params
    // without adding the root to it.
    View root = inflater.inflate(R.layout.item_search_superstar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuperstarTitleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early is the only way to reach the exception below, and id then holds
    // item_search_ss_title.
    missingId: {
      id = R.id.item_search_ss_title;
      TextView itemSearchSsTitle = ViewBindings.findChildViewById(rootView,
          R.id.item_search_ss_title);
      if (itemSearchSsTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSearchSuperstarTitleBinding((FrameLayout) rootView, itemSearchSsTitle);
    }
    // The numeric id is turned back into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
