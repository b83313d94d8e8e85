/*
 * Binds the yyl_item_videotag layout, whose root must be a FrameLayout holding a TextView with id
 * video_item_tag. inflate creates the tree and passes it to bind, which returns the binding or
 * throws when that view is missing.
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

public final class YylItemVideotagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoItemTag;

  private YylItemVideotagBinding(@NonNull FrameLayout rootView, @NonNull TextView videoItemTag) {
    this.rootView = rootView;
    this.videoItemTag = videoItemTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylItemVideotagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylItemVideotagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yyl_item_videotag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylItemVideotagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With only one lookup, a break here always means video_item_tag was not found under the root;
    // the root itself is not searched.
    missingId: {
      id = R.id.video_item_tag;
      TextView videoItemTag = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTag == null) {
        break missingId;
      }

      return new YylItemVideotagBinding((FrameLayout) rootView, videoItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
