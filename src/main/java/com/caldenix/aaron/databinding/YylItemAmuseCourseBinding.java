/*
 * Binds yyl_item_amuse_course, an MCardView card with two TextViews, an ImageView and a
 * DraweeView, to typed fields. inflate creates the card and passes it to bind. bind resolves
 * item_course_name, item_course_price, item_course_src and item_course_title in that order and
 * throws a NullPointerException naming the first one not found.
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
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.MCardView;

public final class YylItemAmuseCourseBinding implements ViewBinding {
  @NonNull
  private final MCardView rootView;

  @NonNull
  public final TextView itemCourseName;

  @NonNull
  public final ImageView itemCoursePrice;

  @NonNull
  public final DraweeView itemCourseSrc;

  @NonNull
  public final TextView itemCourseTitle;

  private YylItemAmuseCourseBinding(@NonNull MCardView rootView,
      @NonNull TextView itemCourseName, @NonNull ImageView itemCoursePrice,
      @NonNull DraweeView itemCourseSrc, @NonNull TextView itemCourseTitle) {
    this.rootView = rootView;
    this.itemCourseName = itemCourseName;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseSrc = itemCourseSrc;
    this.itemCourseTitle = itemCourseTitle;
  }

  @Override
  @NonNull
  public MCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YylItemAmuseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the card root, so its layout_* attributes
    // wait until it is added with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylItemAmuseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind casts. The
    // parent is still passed so the card gets params that fit it.
    View root = inflater.inflate(R.layout.yyl_item_amuse_course, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylItemAmuseCourseBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if item_course_name and item_course_price are found but item_course_src is not, the
    // break leaves id as R.id.item_course_src, and item_course_title is never looked up.
    missingId: {
      id = R.id.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
        break missingId;
      }

      id = R.id.item_course_price;
      ImageView itemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePrice == null) {
        break missingId;
      }

      id = R.id.item_course_src;
      DraweeView itemCourseSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseSrc == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not an MCardView.
      return new YylItemAmuseCourseBinding((MCardView) rootView, itemCourseName, itemCoursePrice,
          itemCourseSrc, itemCourseTitle);
    }
    // getResourceName gives the package:type/entry form of the failing ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
