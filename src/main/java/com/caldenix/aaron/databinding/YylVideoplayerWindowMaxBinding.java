/*
 * Binds an inflated yyl_videoplayer_window_max layout whose children include project view classes
 * (MediaControllerMax, TvView, TVideoPlayer, ShareView, DraweeView) alongside framework layouts,
 * text views and image views. inflate creates the tree and passes the root to bind. bind resolves
 * the sixteen child IDs in order and builds the object through the private constructor only if all
 * of them are present. The fields are final references into that one tree, so a new binding is
 * needed for each inflated layout.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.MediaControllerMax;
import com.caldenix.aaron.video.list.TVideoPlayer;
import com.caldenix.aaron.video.tv.TvView;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.details.ShareView;

public final class YylVideoplayerWindowMaxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout before it is stored.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The project view types here come straight from the lookup's cast. If the layout puts a
   * different class under one of these IDs, bind fails with ClassCastException, not the missing-ID
   * error.
   */
  @NonNull
  public final MediaControllerMax controllerMax;

  @NonNull
  public final ImageView gameChange;

  @NonNull
  public final TvView minTvView;

  @NonNull
  public final TVideoPlayer tvideoPlayerView;

  @NonNull
  public final FrameLayout videoErrorLayout;

  @NonNull
  public final TextView videoErrorText;

  @NonNull
  public final FrameLayout videoLoadingLayout;

  @NonNull
  public final TextView videoLoadingText;

  @NonNull
  public final ConstraintLayout videoMaxPayLayout;

  @NonNull
  public final ShareView videoPayShare;

  @NonNull
  public final TextView videoPayTitle1;

  @NonNull
  public final TextView videoPayTitle2;

  @NonNull
  public final ImageView videoVipBuy;

  @NonNull
  public final LinearLayout videoVipLayout;

  @NonNull
  public final FrameLayout videoplayerLayoutMax;

  @NonNull
  public final DraweeView videoplayerMaxLayoutCover;

  /**
   * Private, so every instance passes through bind and every field below is non-null.
   */
  private YylVideoplayerWindowMaxBinding(@NonNull FrameLayout rootView,
      @NonNull MediaControllerMax controllerMax, @NonNull ImageView gameChange,
      @NonNull TvView minTvView, @NonNull TVideoPlayer tvideoPlayerView,
      @NonNull FrameLayout videoErrorLayout, @NonNull TextView videoErrorText,
      @NonNull FrameLayout videoLoadingLayout, @NonNull TextView videoLoadingText,
      @NonNull ConstraintLayout videoMaxPayLayout, @NonNull ShareView videoPayShare,
      @NonNull TextView videoPayTitle1, @NonNull TextView videoPayTitle2,
      @NonNull ImageView videoVipBuy, @NonNull LinearLayout videoVipLayout,
      @NonNull FrameLayout videoplayerLayoutMax, @NonNull DraweeView videoplayerMaxLayoutCover) {
    this.rootView = rootView;
    this.controllerMax = controllerMax;
    this.gameChange = gameChange;
    this.minTvView = minTvView;
    this.tvideoPlayerView = tvideoPlayerView;
    this.videoErrorLayout = videoErrorLayout;
    this.videoErrorText = videoErrorText;
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoLoadingText = videoLoadingText;
    this.videoMaxPayLayout = videoMaxPayLayout;
    this.videoPayShare = videoPayShare;
    this.videoPayTitle1 = videoPayTitle1;
    this.videoPayTitle2 = videoPayTitle2;
    this.videoVipBuy = videoVipBuy;
    this.videoVipLayout = videoVipLayout;
    this.videoplayerLayoutMax = videoplayerLayoutMax;
    this.videoplayerMaxLayoutCover = videoplayerMaxLayoutCover;
  }

  /**
   * Returns the FrameLayout root, which is the view to attach when inflate was called without a
   * parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static YylVideoplayerWindowMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylVideoplayerWindowMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps parent-derived LayoutParams on the root
    // while returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.yyl_videoplayer_window_max, parent, false);
    // addView is called on parent, so a null parent with attachToParent true cannot work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any root that is a FrameLayout holding all of these IDs below it, not only one made
   * by inflate.
   */
  @NonNull
  public static YylVideoplayerWindowMaxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id names the failed lookup; a normal exit from the block reaches the
    // constructor.
    missingId: {
      // The lookups follow this order, so with several absent IDs only the first one here,
      // starting with controller_max, appears in the error.
      id = R.id.controller_max;
      MediaControllerMax controllerMax = ViewBindings.findChildViewById(rootView, id);
      if (controllerMax == null) {
        break missingId;
      }

      // The IDs mix styles, such as gameChange, min_TvView and tvideo_player_view. Match them
      // exactly as written when editing the layout.
      id = R.id.gameChange;
      ImageView gameChange = ViewBindings.findChildViewById(rootView, id);
      if (gameChange == null) {
        break missingId;
      }

      id = R.id.min_TvView;
      TvView minTvView = ViewBindings.findChildViewById(rootView, id);
      if (minTvView == null) {
        break missingId;
      }

      id = R.id.tvideo_player_view;
      TVideoPlayer tvideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (tvideoPlayerView == null) {
        break missingId;
      }

      id = R.id.video_error_layout;
      FrameLayout videoErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorLayout == null) {
        break missingId;
      }

      id = R.id.video_error_text;
      TextView videoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorText == null) {
        break missingId;
      }

      id = R.id.video_loading_layout;
      FrameLayout videoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_loading_text;
      TextView videoLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingText == null) {
        break missingId;
      }

      id = R.id.video_max_pay_layout;
      ConstraintLayout videoMaxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMaxPayLayout == null) {
        break missingId;
      }

      id = R.id.video_pay_share;
      ShareView videoPayShare = ViewBindings.findChildViewById(rootView, id);
      if (videoPayShare == null) {
        break missingId;
      }

      id = R.id.video_pay_title_1;
      TextView videoPayTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPayTitle1 == null) {
        break missingId;
      }

      id = R.id.video_pay_title_2;
      TextView videoPayTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPayTitle2 == null) {
        break missingId;
      }

      id = R.id.video_vip_buy;
      ImageView videoVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (videoVipBuy == null) {
        break missingId;
      }

      id = R.id.video_vip_layout;
      LinearLayout videoVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoVipLayout == null) {
        break missingId;
      }

      id = R.id.videoplayer_layout_max;
      FrameLayout videoplayerLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (videoplayerLayoutMax == null) {
        break missingId;
      }

      id = R.id.videoplayer_max_layout_cover;
      DraweeView videoplayerMaxLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (videoplayerMaxLayoutCover == null) {
        break missingId;
      }

      return new YylVideoplayerWindowMaxBinding((FrameLayout) rootView, controllerMax, gameChange,
          minTvView, tvideoPlayerView, videoErrorLayout, videoErrorText, videoLoadingLayout,
          videoLoadingText, videoMaxPayLayout, videoPayShare, videoPayTitle1, videoPayTitle2,
          videoVipBuy, videoVipLayout, videoplayerLayoutMax, videoplayerMaxLayoutCover);
    }
    // The resource name gives the package:type/entry form, for example
    // com.caldenix.aaron:id/video_vip_buy, so the message can be traced to the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
