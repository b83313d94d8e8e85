/*
 * Binds yyl_heard_comment_details, a LinearLayout root with ten required descendants, to typed
 * final fields. The descendants include a RecyclerView, a DraweeView, several TextViews and nested
 * ConstraintLayout and RelativeLayout containers. Both inflate overloads finish in bind, which
 * resolves the IDs one by one in field order and stops at the first missing one. Because the
 * constructor is private and only bind calls it after every check, no instance is built with a
 * missing view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.ColorTexView;
import com.caldenix.aaron.view.DraweeView;

public final class YylHeardCommentDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout so callers can add or measure the whole
   * header without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorTexView commentCount;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView currentComment;

  @NonNull
  public final DraweeView itemShCover;

  @NonNull
  public final TextView itemShNicheng;

  @NonNull
  public final ImageView itemShPrice;

  @NonNull
  public final TextView itemShStudy;

  @NonNull
  public final TextView itemShTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView oldVersionMessage;

  private YylHeardCommentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ColorTexView commentCount, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView currentComment, @NonNull DraweeView itemShCover,
      @NonNull TextView itemShNicheng, @NonNull ImageView itemShPrice, @NonNull TextView itemShStudy,
      @NonNull TextView itemShTitle, @NonNull RelativeLayout layoutContent,
      @NonNull TextView oldVersionMessage) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.contentLayout = contentLayout;
    this.currentComment = currentComment;
    this.itemShCover = itemShCover;
    this.itemShNicheng = itemShNicheng;
    this.itemShPrice = itemShPrice;
    this.itemShStudy = itemShStudy;
    this.itemShTitle = itemShTitle;
    this.layoutContent = layoutContent;
    this.oldVersionMessage = oldVersionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylHeardCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylHeardCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout and not the parent.
    // With attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.yyl_heard_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylHeardCommentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so at the break it holds the ID that was not found, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.comment_count;
      ColorTexView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // content_layout comes from a library's R class instead of this app's. The ConstraintLayout
      // in this layout must carry that library's ID or bind stops here.
      id = io.rong.imkit.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.current_comment;
      RecyclerView currentComment = ViewBindings.findChildViewById(rootView, id);
      if (currentComment == null) {
        break missingId;
      }

      id = R.id.item_sh_cover;
      DraweeView itemShCover = ViewBindings.findChildViewById(rootView, id);
      if (itemShCover == null) {
        break missingId;
      }

      id = R.id.item_sh_nicheng;
      TextView itemShNicheng = ViewBindings.findChildViewById(rootView, id);
      if (itemShNicheng == null) {
        break missingId;
      }

      id = R.id.item_sh_price;
      ImageView itemShPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShPrice == null) {
        break missingId;
      }

      id = R.id.item_sh_study;
      TextView itemShStudy = ViewBindings.findChildViewById(rootView, id);
      if (itemShStudy == null) {
        break missingId;
      }

      id = R.id.item_sh_title;
      TextView itemShTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.old_version_message;
      TextView oldVersionMessage = ViewBindings.findChildViewById(rootView, id);
      if (oldVersionMessage == null) {
        break missingId;
      }

      // All ten views were found. The cast throws ClassCastException unless the bound view is a
      // LinearLayout.
      return new YylHeardCommentDetailsBinding((LinearLayout) rootView, commentCount, contentLayout,
          currentComment, itemShCover, itemShNicheng, itemShPrice, itemShStudy, itemShTitle,
          layoutContent, oldVersionMessage);
    }
    // Trace: with comment_count and content_layout found but current_comment absent, id is
    // R.id.current_comment here and the message ends in id/current_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
