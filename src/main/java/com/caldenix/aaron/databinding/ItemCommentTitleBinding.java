/*
 * Binds a comment section header: one TextView inside a FrameLayout root. Both inflate overloads
 * inflate item_comment_title and pass the root to bind, which looks up the single title view and
 * throws with its id name if it is absent.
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

public final class ItemCommentTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCommentTitle;

  private ItemCommentTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemCommentTitle) {
    this.rootView = rootView;
    this.itemCommentTitle = itemCommentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup: if it fails, id already holds R.id.item_comment_title when the break
      // reaches the throw below.
      id = R.id.item_comment_title;
      TextView itemCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ItemCommentTitleBinding((FrameLayout) rootView, itemCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
