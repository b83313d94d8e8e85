/*
 * Binds the item_title layout, a FrameLayout root holding the hotSchoolMore and tv_title
 * TextViews, to typed fields. inflate creates the tree and defers to bind. bind resolves the two
 * children in a fixed order and either returns a filled holder or throws, naming the first missing
 * ID.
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

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hotSchoolMore;

  @NonNull
  public final TextView tvTitle;

  private ItemTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView hotSchoolMore,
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
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only sizes the root for the parent, and attaching is left to
    // the explicit addView call.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // hotSchoolMore is checked first, so if both children are absent the error names
      // hotSchoolMore.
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

      // Both children were found by this point; the cast fails with ClassCastException if the root
      // is not a FrameLayout.
      return new ItemTitleBinding((FrameLayout) rootView, hotSchoolMore, tvTitle);
    }
    // Reached only through a break. For example, if hotSchoolMore is found but tv_title is not, id
    // still holds tv_title and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
