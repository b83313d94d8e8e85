/*
 * Binds the idol_item_video layout, whose root must be a FrameLayoutScale, to four required
 * children: a YylVideoView, two text views and an image view. inflate builds the tree and passes
 * it to bind. bind looks the children up in the order videoPlayerView, vipTitle1, vipTitle2,
 * vipVoice and throws a NullPointerException for the first one missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.base.YylVideoView;
import com.caldenix.aaron.widget.FrameLayoutScale;

public final class IdolItemVideoBinding implements ViewBinding {
  /**
   * The field is typed as FrameLayoutScale, so getRoot returns that type and callers can use its
   * members without a cast.
   */
  @NonNull
  private final FrameLayoutScale rootView;

  @NonNull
  public final YylVideoView videoPlayerView;

  @NonNull
  public final TextView vipTitle1;

  @NonNull
  public final TextView vipTitle2;

  @NonNull
  public final ImageView vipVoice;

  /**
   * The constructor is private, so instances come only from bind once all four children are found.
   */
  private IdolItemVideoBinding(@NonNull FrameLayoutScale rootView,
      @NonNull YylVideoView videoPlayerView, @NonNull TextView vipTitle1,
      @NonNull TextView vipTitle2, @NonNull ImageView vipVoice) {
    this.rootView = rootView;
    this.videoPlayerView = videoPlayerView;
    this.vipTitle1 = vipTitle1;
    this.vipTitle2 = vipTitle2;
    this.vipVoice = vipVoice;
  }

  @Override
  @NonNull
  public FrameLayoutScale getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdolItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.idol_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here, leaving the rest unchecked.
    missingId: {
      id = R.id.videoPlayerView;
      YylVideoView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.vipTitle1;
      TextView vipTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle1 == null) {
        break missingId;
      }

      id = R.id.vipTitle2;
      TextView vipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle2 == null) {
        break missingId;
      }

      id = R.id.vipVoice;
      ImageView vipVoice = ViewBindings.findChildViewById(rootView, id);
      if (vipVoice == null) {
        break missingId;
      }

      // The root must be a FrameLayoutScale or a subclass of it; any other class makes this cast
      // throw ClassCastException.
      return new IdolItemVideoBinding((FrameLayoutScale) rootView, videoPlayerView, vipTitle1,
          vipTitle2, vipVoice);
    }
    // For example, if the first three children exist but vipVoice does not, id is R.id.vipVoice
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
