/*
 * Holds the four child views of the item_course_item layout under a FrameLayout root: a pay-lock
 * image, a video state image, a video title and a VIP tag image. Callers get an instance either by
 * inflating the layout, optionally into a parent, or by binding a view that is already inflated.
 * bind checks each child in turn, so the holder is created only when every one of them is present.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemCourseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every field is final and set once in the private constructor, so a holder always refers to the
   * views found at bind time.
   */
  @NonNull
  public final ImageView itemCoursePayLock;

  @NonNull
  public final ImageView itemCourseVideoState;

  @NonNull
  public final TextView itemCourseVideoTitle;

  @NonNull
  public final ImageView itemCourseVideoVipTag;

  private ItemCourseItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemCoursePayLock, @NonNull ImageView itemCourseVideoState,
      @NonNull TextView itemCourseVideoTitle, @NonNull ImageView itemCourseVideoVipTag) {
    this.rootView = rootView;
    this.itemCoursePayLock = itemCoursePayLock;
    this.itemCourseVideoState = itemCourseVideoState;
    this.itemCourseVideoTitle = itemCourseVideoTitle;
    this.itemCourseVideoVipTag = itemCourseVideoVipTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the flag only controls the explicit addView below.
    View root = inflater.inflate(R.layout.item_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters for reporting: when several views are missing, the message names the
      // earliest one in this sequence, starting with item_course_pay_lock.
      id = R.id.item_course_pay_lock;
      ImageView itemCoursePayLock = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePayLock == null) {
        break missingId;
      }

      id = R.id.item_course_video_state;
      ImageView itemCourseVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseVideoState == null) {
        break missingId;
      }

      id = R.id.item_course_video_title;
      TextView itemCourseVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseVideoTitle == null) {
        break missingId;
      }

      id = R.id.item_course_video_vip_tag;
      ImageView itemCourseVideoVipTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseVideoVipTag == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded, so none of the constructor
      // arguments is null.
      return new ItemCourseItemBinding((FrameLayout) rootView, itemCoursePayLock,
          itemCourseVideoState, itemCourseVideoTitle, itemCourseVideoVipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
