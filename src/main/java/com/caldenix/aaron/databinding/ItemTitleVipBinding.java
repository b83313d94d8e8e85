/*
 * Binds the item_title_vip layout to a FrameLayout root plus hotSchoolMore and tv_title TextViews.
 * The fields have the same names and types as in the plain title binding, but inflate reads a
 * different layout resource. The flow is the same: inflate, then bind, which returns a holder only
 * when both IDs are found under the root.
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

public final class ItemTitleVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hotSchoolMore;

  @NonNull
  public final TextView tvTitle;

  private ItemTitleVipBinding(@NonNull FrameLayout rootView, @NonNull TextView hotSchoolMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hotSchoolMore = hotSchoolMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attachToParent adds the root afterwards and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_title_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order matters only for the error: hotSchoolMore is tried before tv_title.
      id = R.id.hotSchoolMore;
      TextView hotSchoolMore = ViewBindings.findChildViewById(rootView, id);
      if (hotSchoolMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast ties this binding to a FrameLayout root; any other root type throws
      // ClassCastException.
      return new ItemTitleVipBinding((FrameLayout) rootView, hotSchoolMore, tvTitle);
    }
    // For example, if tv_title is the child that is absent, id was last set to that ID, so the
    // thrown message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
