/*
 * Binds the item_pay_course_update layout: a ConstraintLayout root with nine children, of which
 * four are TextViews, two ImageViews, one a DraweeView and two plain Views. Both inflate overloads
 * build the tree and delegate to bind, which can also wrap a view inflated elsewhere. bind checks
 * each child in declaration order, returning a full binding or throwing with the first missing id.
 * Only bind calls the private constructor, so no instance has a null field.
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
import com.caldenix.aaron.view.DraweeView;

public final class ItemPayCourseUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemCourseVideoFlag;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final DraweeView thumb;

  @NonNull
  public final TextView tryLook;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLock;

  private ItemPayCourseUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemCourseVideoFlag, @NonNull ImageView ivLock, @NonNull ImageView ivTime,
      @NonNull DraweeView thumb, @NonNull TextView tryLook, @NonNull TextView tvSub,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vLock) {
    this.rootView = rootView;
    this.itemCourseVideoFlag = itemCourseVideoFlag;
    this.ivLock = ivLock;
    this.ivTime = ivTime;
    this.thumb = thumb;
    this.tryLook = tryLook;
    this.tvSub = tvSub;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLock = vLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCourseUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCourseUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses parent only for layout parameters. The addView below
    // attaches the view, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_course_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCourseUpdateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break from any step jumps past the constructor call to the error path. At that point id
    // holds the value set just before the failed lookup.
    missingId: {
      id = R.id.item_course_video_flag;
      View itemCourseVideoFlag = ViewBindings.findChildViewById(rootView, R.id.item_course_video_flag);
      if (itemCourseVideoFlag == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, R.id.iv_time);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.thumb;
      // thumb here must be a DraweeView, while item_pay_course_33 binds the same id as an
      // ImageView. A view of the wrong type throws ClassCastException at this assignment.
      DraweeView thumb = ViewBindings.findChildViewById(rootView, R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.try_look;
      TextView tryLook = ViewBindings.findChildViewById(rootView, R.id.try_look);
      if (tryLook == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // This id comes from a dependency's R class rather than the app's own.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.valletor.media.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_lock;
      View vLock = ViewBindings.findChildViewById(rootView, R.id.v_lock);
      if (vLock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if it is another type, the cast throws even though
      // every child was found.
      return new ItemPayCourseUpdateBinding((ConstraintLayout) rootView, itemCourseVideoFlag,
          ivLock, ivTime, thumb, tryLook, tvSub, tvTime, tvTitle, vLock);
    }
    // The lookups run in a fixed order, so when several views are missing only the earliest one in
    // that order is named. For example, with both iv_lock and v_lock missing, the message names
    // iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
