/*
 * Binds item_school_h_new, whose ConstraintLayout root holds a FrameLayout, a ScoreShowView, a
 * DraweeView and seven TextViews. It reuses the thumb, tv_look, tv_name and tv_title ids that
 * ItemSchoolHBinding looks up, and adds fl_look, score, tv_count, tv_new, tv_tiaobi and
 * tv_title_update. Both inflate overloads end in bind, which resolves the ten children in a fixed
 * order and returns a holder only when all are present.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.multiblock.ScoreShowView;
import com.caldenix.aaron.view.DraweeView;

public final class ItemSchoolHNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLook;

  @NonNull
  public final ScoreShowView score;

  @NonNull
  public final DraweeView thumb;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTiaobi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleUpdate;

  /**
   * The constructor is private and only called by bind after all ten lookups succeed, so no field
   * is null in a built instance.
   */
  private ItemSchoolHNewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLook,
      @NonNull ScoreShowView score, @NonNull DraweeView thumb, @NonNull TextView tvCount,
      @NonNull TextView tvLook, @NonNull TextView tvName, @NonNull TextView tvNew,
      @NonNull TextView tvTiaobi, @NonNull TextView tvTitle, @NonNull TextView tvTitleUpdate) {
    this.rootView = rootView;
    this.flLook = flLook;
    this.score = score;
    this.thumb = thumb;
    this.tvCount = tvCount;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvTiaobi = tvTiaobi;
    this.tvTitle = tvTitle;
    this.tvTitleUpdate = tvTitleUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolHNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolHNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_h_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolHNewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view's id. If tv_new and tv_tiaobi are
    // both missing, the exception names tv_new, because it is checked first.
    missingId: {
      id = R.id.fl_look;
      FrameLayout flLook = ViewBindings.findChildViewById(rootView, id);
      if (flLook == null) {
        break missingId;
      }

      id = R.id.score;
      // The view with id score must be a ScoreShowView or a subclass; a view of another type makes
      // this assignment throw ClassCastException instead of taking the missing-id path.
      ScoreShowView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.thumb;
      DraweeView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_tiaobi;
      TextView tvTiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaobi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_update;
      TextView tvTitleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpdate == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new ItemSchoolHNewBinding((ConstraintLayout) rootView, flLook, score, thumb, tvCount,
          tvLook, tvName, tvNew, tvTiaobi, tvTitle, tvTitleUpdate);
    }
    // getResourceName turns the failing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
