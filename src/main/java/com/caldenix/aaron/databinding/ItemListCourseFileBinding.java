/*
 * Holds typed references to the eight views of the item_list_course_file layout, whose root is a
 * ConstraintLayout. They include a RelativeLayout content area, a VipTextView title and a view
 * declared only as View. inflate builds the tree, attaches it to a parent only on request, and
 * calls bind. bind finds each view in order and fails on the first one that is missing, so every
 * public field of a returned binding refers to a view that was found.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.VipTextView;

public final class ItemListCourseFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCourseFileSelect;

  @NonNull
  public final DraweeView itemCourseFileSelectCover;

  @NonNull
  public final TextView itemCourseFileState1;

  @NonNull
  public final VipTextView itemCourseFileTitle;

  @NonNull
  public final TextView itemShStudy;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ImageView tvPrice;

  /**
   * Declared as plain View, so a view of any class that has this id satisfies the lookup.
   */
  @NonNull
  public final View vipLock;

  private ItemListCourseFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCourseFileSelect, @NonNull DraweeView itemCourseFileSelectCover,
      @NonNull TextView itemCourseFileState1, @NonNull VipTextView itemCourseFileTitle,
      @NonNull TextView itemShStudy, @NonNull RelativeLayout layoutContent,
      @NonNull ImageView tvPrice, @NonNull View vipLock) {
    this.rootView = rootView;
    this.itemCourseFileSelect = itemCourseFileSelect;
    this.itemCourseFileSelectCover = itemCourseFileSelectCover;
    this.itemCourseFileState1 = itemCourseFileState1;
    this.itemCourseFileTitle = itemCourseFileTitle;
    this.itemShStudy = itemShStudy;
    this.layoutContent = layoutContent;
    this.tvPrice = tvPrice;
    this.vipLock = vipLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCourseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params while deferring
    // attachment, so both paths reach bind with a root that is not attached by the inflater.
    View root = inflater.inflate(R.layout.item_list_course_file, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCourseFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view that was not found. For example, if
    // only vip_lock is absent, all seven earlier views are found, and the message names
    // R.id.vip_lock.
    missingId: {
      id = R.id.item_course_file_select;
      ImageView itemCourseFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseFileSelect == null) {
        break missingId;
      }

      id = R.id.item_course_file_select_cover;
      DraweeView itemCourseFileSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseFileSelectCover == null) {
        break missingId;
      }

      id = R.id.item_course_file_state1;
      TextView itemCourseFileState1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseFileState1 == null) {
        break missingId;
      }

      id = R.id.item_course_file_title;
      // The generic lookup returns a VipTextView here. A view with this id but a class outside the
      // VipTextView hierarchy would cause a ClassCastException rather than the missing-view error.
      VipTextView itemCourseFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseFileTitle == null) {
        break missingId;
      }

      id = R.id.item_sh_study;
      TextView itemShStudy = ViewBindings.findChildViewById(rootView, id);
      if (itemShStudy == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ImageView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vip_lock;
      View vipLock = ViewBindings.findChildViewById(rootView, id);
      if (vipLock == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemListCourseFileBinding((ConstraintLayout) rootView, itemCourseFileSelect,
          itemCourseFileSelectCover, itemCourseFileState1, itemCourseFileTitle, itemShStudy,
          layoutContent, tvPrice, vipLock);
    }
    // The id is turned into its resource name so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
