/*
 * Inflates or binds the activity_splash_new layout and exposes its six required child views as
 * public final fields beside the FrameLayout root. Both inflate overloads end in bind, so every
 * instance passes the same lookup and the same failure path. bind checks the children in a fixed
 * order and stops at the first one that is absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ActivitySplashNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as the layout's top-level
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView adImageView;

  @NonNull
  public final TextView toDetail;

  @NonNull
  public final TextView tvSeek;

  @NonNull
  public final View videoForground;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivitySplashNewBinding(@NonNull FrameLayout rootView, @NonNull DraweeView adImageView,
      @NonNull TextView toDetail, @NonNull TextView tvSeek, @NonNull View videoForground,
      @NonNull FrameLayout videoLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.toDetail = toDetail;
    this.tvSeek = tvSeek;
    this.videoForground = videoForground;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only supplies layout params, and attaching is
    // done by hand below so bind always gets the new root itself. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Example: if adImageView and to_detail are found but tv_seek is not, id still holds
    // R.id.tv_seek at the break. The message then ends with that ID's package:type/entry resource
    // name, and later IDs are never checked.
    missingId: {
      id = R.id.adImageView;
      DraweeView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.to_detail;
      TextView toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      id = R.id.tv_seek;
      TextView tvSeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek == null) {
        break missingId;
      }

      id = R.id.videoForground;
      View videoForground = ViewBindings.findChildViewById(rootView, id);
      if (videoForground == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivitySplashNewBinding((FrameLayout) rootView, adImageView, toDetail, tvSeek,
          videoForground, videoLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
