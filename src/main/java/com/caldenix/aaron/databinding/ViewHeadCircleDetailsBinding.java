/*
 * Binds the view_head_circle_details layout to typed, non-null fields, so callers can reach its
 * twenty-one child views without doing their own lookups. Either inflate overload reads the layout
 * and passes the root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. bind finds each child by ID in a fixed order and builds the object through the
 * private constructor. Construction is all or nothing: if any listed child is absent, no binding
 * is returned and a NullPointerException names the first missing ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.ui.pay.AdmireView;
import com.caldenix.aaron.view.ColorTexView;
import com.caldenix.aaron.view.details.DownloadStateView;
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.aaron.view.details.LikeView;
import com.caldenix.aaron.view.details.ShareImageView;
import com.caldenix.aaron.view.details.UserIconView;

public final class ViewHeadCircleDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdmireView admireView;

  @NonNull
  public final FollowView amuseAttention;

  @NonNull
  public final TextView amuseComment;

  /**
   * Declared as ColorTexView, so the child with this ID must be that class or a subclass, or bind
   * fails with a ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ColorTexView amuseCommentCount;

  @NonNull
  public final DownloadStateView amuseDownload;

  @NonNull
  public final LikeView amuseHeart;

  /**
   * The binding only holds this reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView amuseMore1;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View amuseMore1line;

  @NonNull
  public final TextView amuseMore1title;

  @NonNull
  public final RecyclerView amuseMore2;

  @NonNull
  public final View amuseMore2line;

  @NonNull
  public final TextView amuseMore2title;

  @NonNull
  public final ShareImageView amuseShareQq;

  @NonNull
  public final ShareImageView amuseShareWechat;

  @NonNull
  public final TextView amuseTime;

  @NonNull
  public final ExpressionTextView amuseTitle;

  @NonNull
  public final View courseFreeLine;

  @NonNull
  public final LinearLayout morePush;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView userIconName;

  @NonNull
  public final UserIconView userIconView;

  private ViewHeadCircleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdmireView admireView, @NonNull FollowView amuseAttention,
      @NonNull TextView amuseComment, @NonNull ColorTexView amuseCommentCount,
      @NonNull DownloadStateView amuseDownload, @NonNull LikeView amuseHeart,
      @NonNull RecyclerView amuseMore1, @NonNull View amuseMore1line,
      @NonNull TextView amuseMore1title, @NonNull RecyclerView amuseMore2,
      @NonNull View amuseMore2line, @NonNull TextView amuseMore2title,
      @NonNull ShareImageView amuseShareQq, @NonNull ShareImageView amuseShareWechat,
      @NonNull TextView amuseTime, @NonNull ExpressionTextView amuseTitle,
      @NonNull View courseFreeLine, @NonNull LinearLayout morePush, @NonNull Space space1,
      @NonNull TextView userIconName, @NonNull UserIconView userIconView) {
    this.rootView = rootView;
    this.admireView = admireView;
    this.amuseAttention = amuseAttention;
    this.amuseComment = amuseComment;
    this.amuseCommentCount = amuseCommentCount;
    this.amuseDownload = amuseDownload;
    this.amuseHeart = amuseHeart;
    this.amuseMore1 = amuseMore1;
    this.amuseMore1line = amuseMore1line;
    this.amuseMore1title = amuseMore1title;
    this.amuseMore2 = amuseMore2;
    this.amuseMore2line = amuseMore2line;
    this.amuseMore2title = amuseMore2title;
    this.amuseShareQq = amuseShareQq;
    this.amuseShareWechat = amuseShareWechat;
    this.amuseTime = amuseTime;
    this.amuseTitle = amuseTitle;
    this.courseFreeLine = courseFreeLine;
    this.morePush = morePush;
    this.space1 = space1;
    this.userIconName = userIconName;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was given to bind, cast once to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewHeadCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params; with
    // attach set to true, LayoutInflater would return the parent rather than the layout's own
    // root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.view_head_circle_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    // In the attach case the root is already inside the parent before bind runs, so a missing
    // child throws after the view has been added.
    return bind(root);
  }

  @NonNull
  public static ViewHeadCircleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id at the view that failed. For
    // example, if admireView and amuse_attention are found but amuse_comment is not, id equals
    // R.id.amuse_comment when control reaches the throw.
    missingId: {
      id = R.id.admireView;
      // findChildViewById searches rootView's child views for the ID, and the result is cast to
      // the declared variable type. A view with a matching ID but of another class causes a
      // ClassCastException here rather than a null.
      AdmireView admireView = ViewBindings.findChildViewById(rootView, id);
      if (admireView == null) {
        break missingId;
      }

      id = R.id.amuse_attention;
      FollowView amuseAttention = ViewBindings.findChildViewById(rootView, id);
      if (amuseAttention == null) {
        break missingId;
      }

      id = R.id.amuse_comment;
      TextView amuseComment = ViewBindings.findChildViewById(rootView, id);
      if (amuseComment == null) {
        break missingId;
      }

      id = R.id.amuse_comment_count;
      ColorTexView amuseCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (amuseCommentCount == null) {
        break missingId;
      }

      id = R.id.amuse_download;
      DownloadStateView amuseDownload = ViewBindings.findChildViewById(rootView, id);
      if (amuseDownload == null) {
        break missingId;
      }

      id = R.id.amuse_heart;
      LikeView amuseHeart = ViewBindings.findChildViewById(rootView, id);
      if (amuseHeart == null) {
        break missingId;
      }

      id = R.id.amuse_more1;
      RecyclerView amuseMore1 = ViewBindings.findChildViewById(rootView, id);
      if (amuseMore1 == null) {
        break missingId;
      }

      id = R.id.amuse_more1line;
      View amuseMore1line = ViewBindings.findChildViewById(rootView, id);
      if (amuseMore1line == null) {
        break missingId;
      }

      id = R.id.amuse_more1title;
      TextView amuseMore1title = ViewBindings.findChildViewById(rootView, id);
      if (amuseMore1title == null) {
        break missingId;
      }

      id = R.id.amuse_more2;
      RecyclerView amuseMore2 = ViewBindings.findChildViewById(rootView, id);
      if (amuseMore2 == null) {
        break missingId;
      }

      id = R.id.amuse_more2line;
      View amuseMore2line = ViewBindings.findChildViewById(rootView, id);
      if (amuseMore2line == null) {
        break missingId;
      }

      id = R.id.amuse_more2title;
      TextView amuseMore2title = ViewBindings.findChildViewById(rootView, id);
      if (amuseMore2title == null) {
        break missingId;
      }

      id = R.id.amuse_share_qq;
      ShareImageView amuseShareQq = ViewBindings.findChildViewById(rootView, id);
      if (amuseShareQq == null) {
        break missingId;
      }

      id = R.id.amuse_share_wechat;
      ShareImageView amuseShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (amuseShareWechat == null) {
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

      id = R.id.courseFreeLine;
      View courseFreeLine = ViewBindings.findChildViewById(rootView, id);
      if (courseFreeLine == null) {
        break missingId;
      }

      id = R.id.morePush;
      LinearLayout morePush = ViewBindings.findChildViewById(rootView, id);
      if (morePush == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.userIconName;
      TextView userIconName = ViewBindings.findChildViewById(rootView, id);
      if (userIconName == null) {
        break missingId;
      }

      id = R.id.userIconView;
      UserIconView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new ViewHeadCircleDetailsBinding((ConstraintLayout) rootView, admireView,
          amuseAttention, amuseComment, amuseCommentCount, amuseDownload, amuseHeart, amuseMore1,
          amuseMore1line, amuseMore1title, amuseMore2, amuseMore2line, amuseMore2title,
          amuseShareQq, amuseShareWechat, amuseTime, amuseTitle, courseFreeLine, morePush, space1,
          userIconName, userIconView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the absent child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No ID after the first missing one is checked, so once the reported view is present, a later
    // missing view can surface on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
