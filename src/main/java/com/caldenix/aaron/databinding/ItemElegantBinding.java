/*
 * Holds typed references to the item_elegant layout: a RelativeLayout root with a shade View, a
 * DraweeView thumbnail and three TextViews for look, name and title. The inflate overloads build
 * the tree and delegate to bind, which checks five children in order. Four ids come from this
 * app's R and the last from the media library's, so the layout must use that library id for its
 * title.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemElegantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View rather than ImageView despite its name, so bind accepts any view class under
   * iv_shade and callers get no image API on it.
   */
  @NonNull
  public final View ivShade;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemElegantBinding(@NonNull RelativeLayout rootView, @NonNull View ivShade,
      @NonNull DraweeView ivThumb, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShade = ivShade;
    this.ivThumb = ivThumb;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElegantBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElegantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_elegant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElegantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shade;
      View ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_title resolves through com.valletor.media's R, shared with other layouts in this package.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemElegantBinding((RelativeLayout) rootView, ivShade, ivThumb, tvLook, tvName,
          tvTitle);
    }
    // This line is reached only by a break, so id holds the first lookup that returned null; a
    // layout lacking both tv_name and tv_title reports only tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
