/*
 * Binds the item_pay_course_33 layout: a ConstraintLayout root holding two plain Views, two
 * ImageViews and two TextViews. Both inflate overloads end in bind, which looks up each child by
 * id in declaration order. bind returns a binding only when all six are found; otherwise it throws
 * and names the first missing id. The fields are final and set once in the private constructor,
 * which only bind calls after every check has passed.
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

public final class ItemPayCourse33Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorOverlay;

  @NonNull
  public final View itemCourseVideoFlag;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private ItemPayCourse33Binding(@NonNull ConstraintLayout rootView, @NonNull View colorOverlay,
      @NonNull View itemCourseVideoFlag, @NonNull ImageView ivTime, @NonNull ImageView thumb,
      @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.colorOverlay = colorOverlay;
    this.itemCourseVideoFlag = itemCourseVideoFlag;
    this.ivTime = ivTime;
    this.thumb = thumb;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCourse33Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCourse33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout parameters. addView attaches
    // it when requested, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_pay_course_33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCourse33Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step records its id before the lookup, so whichever null check breaks out leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.color_overlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, R.id.color_overlay);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.item_course_video_flag;
      View itemCourseVideoFlag = ViewBindings.findChildViewById(rootView, R.id.item_course_video_flag);
      if (itemCourseVideoFlag == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, R.id.iv_time);
      if (ivTime == null) {
        break missingId;
      }

      // In this layout thumb is typed as ImageView, not DraweeView. A view with this id that is
      // not an ImageView fails the cast at assignment instead of returning null.
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      // This id is taken from a dependency's R class instead of the app's own.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.valletor.media.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here, even though all the children were found.
      return new ItemPayCourse33Binding((ConstraintLayout) rootView, colorOverlay,
          itemCourseVideoFlag, ivTime, thumb, tvSub, tvTitle);
    }
    // Here id holds the failed lookup; getResourceName turns it into a readable "package:id/name"
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
