/*
 * Binds item_list_course_mtv, whose FrameLayout root contains five text views and two image views.
 * Each inflate overload passes the new tree to bind, which looks up the seven views in a fixed
 * order before the constructor stores them. If one is missing, bind throws instead of returning a
 * partial binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemListCourseMtvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCourseCount;

  @NonNull
  public final TextView itemCourseGrade;

  @NonNull
  public final DraweeView itemCourseIcon;

  @NonNull
  public final TextView itemCourseName;

  @NonNull
  public final DraweeView itemCourseSrc;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView tvPrice;

  private ItemListCourseMtvBinding(@NonNull FrameLayout rootView, @NonNull TextView itemCourseCount,
      @NonNull TextView itemCourseGrade, @NonNull DraweeView itemCourseIcon,
      @NonNull TextView itemCourseName, @NonNull DraweeView itemCourseSrc,
      @NonNull TextView itemCourseTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.itemCourseCount = itemCourseCount;
    this.itemCourseGrade = itemCourseGrade;
    this.itemCourseIcon = itemCourseIcon;
    this.itemCourseName = itemCourseName;
    this.itemCourseSrc = itemCourseSrc;
    this.itemCourseTitle = itemCourseTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCourseMtvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCourseMtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_list_course_mtv, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCourseMtvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup exits with id still holding that view's id. For example, if
    // item_course_icon is absent, only item_course_count and item_course_grade have been found,
    // and the message names item_course_icon.
    missingId: {
      id = R.id.item_course_count;
      TextView itemCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCount == null) {
        break missingId;
      }

      id = R.id.item_course_grade;
      TextView itemCourseGrade = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseGrade == null) {
        break missingId;
      }

      id = R.id.item_course_icon;
      DraweeView itemCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseIcon == null) {
        break missingId;
      }

      id = R.id.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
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

      // R.id.tv_price is the same constant that ItemListCourseFileBinding uses. The search is
      // limited to this root, so each layout resolves its own view, which here is a TextView.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemListCourseMtvBinding((FrameLayout) rootView, itemCourseCount, itemCourseGrade,
          itemCourseIcon, itemCourseName, itemCourseSrc, itemCourseTitle, tvPrice);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
