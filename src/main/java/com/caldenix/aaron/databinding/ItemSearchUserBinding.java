/*
 * Binds the item_search_user layout, a FrameLayout root holding two text views and a UserIconView.
 * The inflate overloads inflate the layout and call bind. bind looks up the three children in
 * order, throws naming the first id it cannot find, and otherwise returns the binding. Both ids
 * for the text views are also used by item_search_user2, which adds a line view.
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
import com.caldenix.aaron.view.details.UserIconView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSearchUNicheng;

  @NonNull
  public final TextView itemSearchUTag;

  @NonNull
  public final UserIconView userIcon;

  private ItemSearchUserBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSearchUNicheng, @NonNull TextView itemSearchUTag,
      @NonNull UserIconView userIcon) {
    this.rootView = rootView;
    this.itemSearchUNicheng = itemSearchUNicheng;
    this.itemSearchUTag = itemSearchUTag;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false the root is returned detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    // addView runs on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text views are found before the icon, so with several missing the nickname text id is
      // the one reported.
      id = R.id.item_search_u_nicheng;
      TextView itemSearchUNicheng = ViewBindings.findChildViewById(rootView,
          R.id.item_search_u_nicheng);
      if (itemSearchUNicheng == null) {
        break missingId;
      }

      id = R.id.item_search_u_tag;
      TextView itemSearchUTag = ViewBindings.findChildViewById(rootView, R.id.item_search_u_tag);
      if (itemSearchUTag == null) {
        break missingId;
      }

      id = R.id.userIcon;
      UserIconView userIcon = ViewBindings.findChildViewById(rootView, R.id.userIcon);
      if (userIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSearchUserBinding((FrameLayout) rootView, itemSearchUNicheng, itemSearchUTag,
          userIcon);
    }
    // The numeric id is turned into its resource name for a message a maintainer can read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
