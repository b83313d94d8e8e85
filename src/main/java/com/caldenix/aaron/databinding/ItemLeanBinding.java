/*
 * Binds the item_lean layout, whose FrameLayout root contains a CardView, an image view, three
 * text views, two FrameLayouts and a SwipeLayout. inflate builds the tree without attaching it
 * through the inflater, attaches it by hand if asked, and then calls bind. bind resolves all eight
 * views in a fixed order before creating the binding. If any one of them is missing, no binding is
 * created.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.zerobranch.layout.SwipeLayout;

public final class ItemLeanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DraweeView itemCourseSrc;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView itemCourseTitle2;

  @NonNull
  public final TextView itemTimeLable;

  @NonNull
  public final FrameLayout leftView;

  @NonNull
  public final FrameLayout rightItem;

  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemLeanBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull DraweeView itemCourseSrc, @NonNull TextView itemCourseTitle,
      @NonNull TextView itemCourseTitle2, @NonNull TextView itemTimeLable,
      @NonNull FrameLayout leftView, @NonNull FrameLayout rightItem,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemCourseSrc = itemCourseSrc;
    this.itemCourseTitle = itemCourseTitle;
    this.itemCourseTitle2 = itemCourseTitle2;
    this.itemTimeLable = itemTimeLable;
    this.leftView = leftView;
    this.rightItem = rightItem;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the root its parent's layout params
    // without letting the inflater attach it.
    View root = inflater.inflate(R.layout.item_lean, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any null lookup exits this block with id still set to the view that failed. For example, if
    // the first seven views are found but swipeLayout is not, the message names R.id.swipeLayout.
    missingId: {
      id = R.id.cardView;
      // ViewBindings.findChildViewById searches beneath the root, not the root view itself.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.item_course_title2;
      TextView itemCourseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle2 == null) {
        break missingId;
      }

      id = R.id.item_time_lable;
      TextView itemTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLable == null) {
        break missingId;
      }

      id = R.id.leftView;
      FrameLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightItem;
      FrameLayout rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemLeanBinding((FrameLayout) rootView, cardView, itemCourseSrc, itemCourseTitle,
          itemCourseTitle2, itemTimeLable, leftView, rightItem, swipeLayout);
    }
    // This line is reached only after a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
