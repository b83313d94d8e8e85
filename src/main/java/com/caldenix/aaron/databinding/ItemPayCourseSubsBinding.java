/*
 * Binds the item_pay_course_subs layout: a ConstraintLayout root with nine children, including a
 * RecyclerView for nested rows. Both inflate overloads create the view tree and pass it to bind,
 * which can also take a view inflated elsewhere. bind resolves each child by id in a fixed order
 * and returns a binding only when all are present; otherwise it throws and names the first missing
 * id. The binding only exposes the views, so the RecyclerView's adapter and layout manager must be
 * set by the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemPayCourseSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final DraweeView face;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvSubs;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPayCourseSubsBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull DraweeView face, @NonNull ImageView ivExpand, @NonNull View line,
      @NonNull RecyclerView rvSubs, @NonNull View split, @NonNull TextView tvDay,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.face = face;
    this.ivExpand = ivExpand;
    this.line = line;
    this.rvSubs = rvSubs;
    this.split = split;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCourseSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCourseSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout parameters. The following
    // addView attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_course_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCourseSubsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup assigns id first, so a break from any null check leaves id naming the view that
    // could not be found.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        break missingId;
      }

      id = R.id.face;
      DraweeView face = ViewBindings.findChildViewById(rootView, R.id.face);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, R.id.iv_expand);
      if (ivExpand == null) {
        break missingId;
      }

      // The line id is read from a dependency's R class and is accepted as any View type.
      id = com.hanks.htextview.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, com.hanks.htextview.R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_subs;
      // rvSubs must be a RecyclerView; a different widget with this id fails the cast at
      // assignment rather than being reported as missing.
      RecyclerView rvSubs = ViewBindings.findChildViewById(rootView, R.id.rv_subs);
      if (rvSubs == null) {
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

      // tv_title also comes from a dependency's R class, not the app's own.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.valletor.media.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a wrong
      // root type throws ClassCastException here, not the missing-view error.
      return new ItemPayCourseSubsBinding((ConstraintLayout) rootView, bg, face, ivExpand, line,
          rvSubs, split, tvDay, tvTime, tvTitle);
    }
    // This point is reached only through a break. For example, if face were missing, bg would
    // already have been found, and the message would name face's id while iv_expand and the rest
    // go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
