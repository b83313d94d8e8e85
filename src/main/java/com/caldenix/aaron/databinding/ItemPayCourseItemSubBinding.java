/*
 * Binds the item_pay_course_item_sub layout: a FrameLayout root holding an ImageView, a plain View
 * and a TextView. Both inflate overloads end in bind, which checks the three children in order and
 * either returns a complete binding or throws with the first missing id. Since only bind calls the
 * private constructor, every public field of an instance is non-null.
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

public final class ItemPayCourseItemSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  private ItemPayCourseItemSubBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSubIcon,
      @NonNull View line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSubIcon = ivSubIcon;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCourseItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCourseItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent is used only for layout parameters.
    // addView attaches it afterwards, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_pay_course_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCourseItemSubBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_sub_icon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, R.id.iv_sub_icon);
      if (ivSubIcon == null) {
        break missingId;
      }

      // The ids for line and tv_title come from dependencies' R classes rather than the app's own.
      // Here line only needs to be some View, so any widget type with this id is accepted.
      id = com.hanks.htextview.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, com.hanks.htextview.R.id.line);
      if (line == null) {
        break missingId;
      }

      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.valletor.media.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPayCourseItemSubBinding((FrameLayout) rootView, ivSubIcon, line, tvTitle);
    }
    // Here id holds the lookup that failed; getResourceName turns it into a readable
    // "package:id/name" string. If that id cannot be resolved, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
