/*
 * Binds the yyl_videoplayer layout: a FrameLayout root holding a YylVideoView and a
 * MediaControllerSmall. inflate builds the tree and hands it to bind, which checks for both
 * children and stores them in public final fields next to the privately held root.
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
import com.caldenix.aaron.video.base.YylVideoView;
import com.caldenix.aaron.video.list.MediaControllerSmall;

public final class YylVideoplayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediaControllerSmall mediaControllSmall;

  @NonNull
  public final YylVideoView tvideoplayer;

  /**
   * Private so a binding exists only after bind has found both child views.
   */
  private YylVideoplayerBinding(@NonNull FrameLayout rootView,
      @NonNull MediaControllerSmall mediaControllSmall, @NonNull YylVideoView tvideoplayer) {
    this.rootView = rootView;
    this.mediaControllSmall = mediaControllSmall;
    this.tvideoplayer = tvideoplayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params, but the root is attached only by addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yyl_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylVideoplayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // media_controll_small is checked first, so when both children are missing the exception names
    // it and tvideoplayer is never looked up.
    missingId: {
      id = R.id.media_controll_small;
      MediaControllerSmall mediaControllSmall = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllSmall == null) {
        break missingId;
      }

      id = R.id.tvideoplayer;
      YylVideoView tvideoplayer = ViewBindings.findChildViewById(rootView, id);
      if (tvideoplayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new YylVideoplayerBinding((FrameLayout) rootView, mediaControllSmall, tvideoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
