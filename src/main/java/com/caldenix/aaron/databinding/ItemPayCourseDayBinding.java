/*
 * Binds the item_pay_course_day layout: a ConstraintLayout root and eleven child views of five
 * widget types, each resolved by id. Both inflate overloads create the tree and delegate to bind,
 * which can also wrap a view inflated elsewhere. bind resolves the children one at a time in a
 * fixed order. It returns a binding only if none of them is missing, so callers can use every
 * public field without null checks. The binding only gives access to these views; it sets no text,
 * images or listeners.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemPayCourseDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View colorOverlay;

  @NonNull
  public final DraweeView face;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout lExpand;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeS;

  @NonNull
  public final TextView tvTitle;

  /**
   * The private constructor just stores the references, which keeps bind as the only way to get an
   * instance whose views have all been checked.
   */
  private ItemPayCourseDayBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View colorOverlay, @NonNull DraweeView face, @NonNull ImageView ivExpand,
      @NonNull LinearLayout lExpand, @NonNull FrameLayout line, @NonNull View split,
      @NonNull TextView tvDay, @NonNull TextView tvTime, @NonNull TextView tvTimeS,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.colorOverlay = colorOverlay;
    this.face = face;
    this.ivExpand = ivExpand;
    this.lExpand = lExpand;
    this.line = line;
    this.split = split;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvTimeS = tvTimeS;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCourseDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCourseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters without adding the view
    // yet. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_course_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCourseDayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this labelled block skips the constructor call and goes straight to the
    // error path. There, id still holds the value assigned just before the failed lookup.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        break missingId;
      }

      id = R.id.color_overlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, R.id.color_overlay);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.face;
      // face is declared as DraweeView, so the view with this id must be that type. Any other view
      // type throws ClassCastException at this assignment.
      DraweeView face = ViewBindings.findChildViewById(rootView, R.id.face);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, R.id.iv_expand);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.l_expand;
      LinearLayout lExpand = ViewBindings.findChildViewById(rootView, R.id.l_expand);
      if (lExpand == null) {
        break missingId;
      }

      // The id for line comes from a dependency's R class, and the view must be a FrameLayout. In
      // the item_pay_course_item_sub and item_pay_course_subs layouts, the view with this id is
      // bound as a plain View instead.
      id = com.hanks.htextview.R.id.line;
      FrameLayout line = ViewBindings.findChildViewById(rootView, com.hanks.htextview.R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, R.id.split);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_s;
      TextView tvTimeS = ViewBindings.findChildViewById(rootView, R.id.tv_time_s);
      if (tvTimeS == null) {
        break missingId;
      }

      // tv_title is likewise resolved through a dependency's R class rather than the app's own.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.valletor.media.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; a different root type
      // throws ClassCastException.
      return new ItemPayCourseDayBinding((ConstraintLayout) rootView, bg, colorOverlay, face,
          ivExpand, lExpand, line, split, tvDay, tvTime, tvTimeS, tvTitle);
    }
    // Only the first missing view is reported. For example, if both tv_day and tv_time were
    // missing, the message would name tv_day, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
