/*
 * Binds the yyl_item_amuse_video layout. inflate builds the view tree from that layout and hands
 * its root to bind, which looks up eleven child views by id and stores them in public final
 * fields. The root is kept privately and returned by getRoot. bind either returns a binding with
 * every field filled or throws, so callers never see a binding with a null field. The root must be
 * an MCardView, because bind casts it.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.MCardView;
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.aaron.view.details.LikeView;
import com.caldenix.aaron.view.details.ShareView;
import com.caldenix.aaron.view.details.UserIconView;

public final class YylItemAmuseVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind fills it by casting the view it was given, and getRoot returns
   * it typed as MCardView so callers need no cast.
   */
  @NonNull
  private final MCardView rootView;

  @NonNull
  public final FollowView amuseAttention;

  @NonNull
  public final LikeView amuseHeart;

  @NonNull
  public final DraweeView amuseImgCover;

  @NonNull
  public final ShareView amuseShare;

  @NonNull
  public final TextView amuseTime;

  @NonNull
  public final ExpressionTextView amuseTitle;

  @NonNull
  public final VideoPlayerWindowMinView amuseVideoLayout;

  @NonNull
  public final ImageView ivFeatured;

  @NonNull
  public final TextView userIconName;

  @NonNull
  public final UserIconView userIconView;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private YylItemAmuseVideoBinding(@NonNull MCardView rootView, @NonNull FollowView amuseAttention,
      @NonNull LikeView amuseHeart, @NonNull DraweeView amuseImgCover,
      @NonNull ShareView amuseShare, @NonNull TextView amuseTime,
      @NonNull ExpressionTextView amuseTitle, @NonNull VideoPlayerWindowMinView amuseVideoLayout,
      @NonNull ImageView ivFeatured, @NonNull TextView userIconName,
      @NonNull UserIconView userIconView, @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.amuseAttention = amuseAttention;
    this.amuseHeart = amuseHeart;
    this.amuseImgCover = amuseImgCover;
    this.amuseShare = amuseShare;
    this.amuseTime = amuseTime;
    this.amuseTitle = amuseTitle;
    this.amuseVideoLayout = amuseVideoLayout;
    this.ivFeatured = ivFeatured;
    this.userIconName = userIconName;
    this.userIconView = userIconView;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public MCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YylItemAmuseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylItemAmuseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the container, while false
    // stops the inflater from attaching; attachment, if asked for, happens just below. parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.yyl_item_amuse_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylItemAmuseVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break out of this labeled block leaves id
    // naming the first view that was not found. For example, if amuse_heart is absent,
    // amuse_attention passes, id becomes R.id.amuse_heart, and no later view is checked.
    missingId: {
      id = R.id.amuse_attention;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches.
      FollowView amuseAttention = ViewBindings.findChildViewById(rootView, id);
      if (amuseAttention == null) {
        break missingId;
      }

      id = R.id.amuse_heart;
      LikeView amuseHeart = ViewBindings.findChildViewById(rootView, id);
      if (amuseHeart == null) {
        break missingId;
      }

      id = R.id.amuse_img_cover;
      DraweeView amuseImgCover = ViewBindings.findChildViewById(rootView, id);
      if (amuseImgCover == null) {
        break missingId;
      }

      id = R.id.amuse_share;
      ShareView amuseShare = ViewBindings.findChildViewById(rootView, id);
      if (amuseShare == null) {
        break missingId;
      }

      id = R.id.amuse_time;
      TextView amuseTime = ViewBindings.findChildViewById(rootView, id);
      if (amuseTime == null) {
        break missingId;
      }

      id = R.id.amuse_title;
      ExpressionTextView amuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (amuseTitle == null) {
        break missingId;
      }

      id = R.id.amuse_video_layout;
      VideoPlayerWindowMinView amuseVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (amuseVideoLayout == null) {
        break missingId;
      }

      id = R.id.iv_featured;
      ImageView ivFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatured == null) {
        break missingId;
      }

      id = R.id.user_icon_name;
      TextView userIconName = ViewBindings.findChildViewById(rootView, id);
      if (userIconName == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      UserIconView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not an MCardView.
      return new YylItemAmuseVideoBinding((MCardView) rootView, amuseAttention, amuseHeart,
          amuseImgCover, amuseShare, amuseTime, amuseTitle, amuseVideoLayout, ivFeatured,
          userIconName, userIconView, userLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the exception
    // message points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
