/*
 * Binds the viewpage_userinfo3_item layout to three required children under a LinearLayout root: a
 * DraweeView, icon, and two TextViews, title1 and title2. inflate reads the layout without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind looks the
 * children up in that order and either builds the binding or throws a NullPointerException naming
 * the first missing ID.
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
import com.caldenix.aaron.view.DraweeView;

public final class ViewpageUserinfo3ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DraweeView, so the child with this ID must be that class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final DraweeView icon;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private ViewpageUserinfo3ItemBinding(@NonNull LinearLayout rootView, @NonNull DraweeView icon,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.icon = icon;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpageUserinfo3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageUserinfo3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced to false so the returned root is this layout's LinearLayout; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.viewpage_userinfo3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageUserinfo3ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so if icon and a title are both missing, the exception names icon.
      id = R.id.icon;
      DraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewpageUserinfo3ItemBinding((LinearLayout) rootView, icon, title1, title2);
    }
    // getResourceName gives the package:type/entry name of the absent child for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
