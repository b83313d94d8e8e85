/*
 * Binds the layout_block_vip_video layout: a FrameLayoutScale root containing a YylVideoView, two
 * TextViews and two ImageViews. inflate builds the tree, attaches it only on request, and passes
 * it to bind. bind finds the five children by id in a set order and throws, naming the first one
 * absent.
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

public final class LayoutBlockVipVideoBinding implements ViewBinding {
  /**
   * Typed as FrameLayoutScale so getRoot returns that subtype rather than a plain View.
   */
  @NonNull
  private final FrameLayoutScale rootView;

  @NonNull
  public final YylVideoView videoPlayerView;

  @NonNull
  public final ImageView vipSearch;

  @NonNull
  public final TextView vipTitle1;

  @NonNull
  public final TextView vipTitle2;

  @NonNull
  public final ImageView vipVoice;

  private LayoutBlockVipVideoBinding(@NonNull FrameLayoutScale rootView,
      @NonNull YylVideoView videoPlayerView, @NonNull ImageView vipSearch,
      @NonNull TextView vipTitle1, @NonNull TextView vipTitle2, @NonNull ImageView vipVoice) {
    this.rootView = rootView;
    this.videoPlayerView = videoPlayerView;
    this.vipSearch = vipSearch;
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
  public static LayoutBlockVipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockVipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params. The add itself happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_block_vip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockVipVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run videoPlayerView, vip_search, vipTitle1, vipTitle2, then vipVoice. id is
    // reassigned before each, so a break preserves the failing one.
    missingId: {
      id = R.id.videoPlayerView;
      YylVideoView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.vip_search;
      ImageView vipSearch = ViewBindings.findChildViewById(rootView, id);
      if (vipSearch == null) {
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

      // Reached only when all five lookups found a view. The cast needs the root to be a
      // FrameLayoutScale.
      return new LayoutBlockVipVideoBinding((FrameLayoutScale) rootView, videoPlayerView, vipSearch,
          vipTitle1, vipTitle2, vipVoice);
    }
    // For example, with vipTitle2 missing, three lookups succeed, id becomes R.id.vipTitle2, and
    // the exception message ends with that resource's package:id/vipTitle2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
