/*
 * Binds the item_search_user2 layout, a FrameLayout root holding two text views, a plain View and
 * a UserIconView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the four children in a fixed order, throws with the name of the first missing id, and otherwise
 * builds the binding. This layout differs from item_search_user only by the extra line view.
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

public final class ItemSearchUser2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSearchUNicheng;

  @NonNull
  public final TextView itemSearchUTag;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final UserIconView userIcon;

  private ItemSearchUser2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSearchUNicheng, @NonNull TextView itemSearchUTag, @NonNull View line,
      @NonNull UserIconView userIcon) {
    this.rootView = rootView;
    this.itemSearchUNicheng = itemSearchUNicheng;
    this.itemSearchUTag = itemSearchUTag;
    this.line = line;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUser2Binding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and the flag false, so the root is detached and its layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type only; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_search_user2, parent, false);
    // A null parent here fails at addView, so callers pass a parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUser2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so the exception names the first view missing from
      // the root.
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

      // This id is taken from a library's R class, not the app's own, and it must match the id
      // that the layout assigns to this view.
      id = com.hanks.htextview.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, com.hanks.htextview.R.id.line);
      if (line == null) {
        break missingId;
      }

      // The icon is checked last, so it is reported only when the other three views were all
      // found.
      id = R.id.userIcon;
      UserIconView userIcon = ViewBindings.findChildViewById(rootView, R.id.userIcon);
      if (userIcon == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has another type.
      return new ItemSearchUser2Binding((FrameLayout) rootView, itemSearchUNicheng, itemSearchUTag,
          line, userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
