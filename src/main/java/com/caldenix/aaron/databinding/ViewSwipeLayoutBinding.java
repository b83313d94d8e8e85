/*
 * Binds the view_swipe_layout layout to three required TwoTextView children, fans, follow and
 * liked, under a FrameLayout root. inflate reads the layout without attaching it, adds it to the
 * parent only on request, and passes the root to bind. bind looks the children up in that order
 * and returns a binding only when all three are found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.TwoTextView;

public final class ViewSwipeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoTextView fans;

  @NonNull
  public final TwoTextView follow;

  @NonNull
  public final TwoTextView liked;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private ViewSwipeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TwoTextView fans,
      @NonNull TwoTextView follow, @NonNull TwoTextView liked) {
    this.rootView = rootView;
    this.fans = fans;
    this.follow = follow;
    this.liked = liked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own FrameLayout root; attaching happens
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_swipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fans;
      TwoTextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      // Checked only after fans has been found, so if both fans and follow are missing, the
      // exception names fans.
      id = R.id.follow;
      TwoTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.liked;
      TwoTextView liked = ViewBindings.findChildViewById(rootView, id);
      if (liked == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ViewSwipeLayoutBinding((FrameLayout) rootView, fans, follow, liked);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
