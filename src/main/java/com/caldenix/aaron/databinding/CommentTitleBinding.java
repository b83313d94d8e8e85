/*
 * Wraps the comment_title layout, exposing its FrameLayout root and the itemCommentTitle TextView.
 * Both inflate overloads end in bind, which finds the title once under the root and throws if it
 * is absent.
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

public final class CommentTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCommentTitle;

  private CommentTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView itemCommentTitle) {
    this.rootView = rootView;
    this.itemCommentTitle = itemCommentTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the result is the layout root and
    // not parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_comment_title;
      // The search runs through the root's children only, so the id must be on a descendant, not
      // on the root FrameLayout itself.
      TextView itemCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTitle == null) {
        break missingId;
      }

      return new CommentTitleBinding((FrameLayout) rootView, itemCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
