/*
 * Binds the item_star_course_head layout, a LinearLayout root holding a describe TextView and two
 * ColorTexView titles. inflate creates the tree and passes the root to bind, which finds
 * tv_describe, tv_title_course and tv_title_des in that order. All three must be present, or
 * binding fails with the name of the first one missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.ColorTexView;

public final class ItemStarCourseHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final ColorTexView tvTitleCourse;

  @NonNull
  public final ColorTexView tvTitleDes;

  private ItemStarCourseHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescribe, @NonNull ColorTexView tvTitleCourse,
      @NonNull ColorTexView tvTitleDes) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
    this.tvTitleCourse = tvTitleCourse;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. The root, not the parent, must reach bind,
    // which is why the inflater is never told to attach.
    View root = inflater.inflate(R.layout.item_star_course_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarCourseHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id before searching, so the failure path below reports the id of the
      // step that broke.
      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title_course;
      // Both title fields are ColorTexView, so a plain TextView under either id would fail with
      // ClassCastException at this assignment.
      ColorTexView tvTitleCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCourse == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      ColorTexView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to this layout's root type.
      return new ItemStarCourseHeadBinding((LinearLayout) rootView, tvDescribe, tvTitleCourse,
          tvTitleDes);
    }
    // The thrown exception replaces a return, so callers never get a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
