/*
 * Wraps the item_special_class_page layout: inflate builds the view tree and hands its root to
 * bind, which looks up the thumbnail and score views by id. bind stores them in final fields
 * beside the ConstraintLayout root. Each view is resolved once when the binding is made, so
 * callers read the fields instead of searching the tree again.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.multiblock.ScoreShowView;
import com.caldenix.aaron.view.DraweeView;

public final class ItemSpecialClassPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final ScoreShowView scoreView;

  private ItemSpecialClassPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraweeView ivThumb, @NonNull ScoreShowView scoreView) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialClassPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout params from, and
    // the new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialClassPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If true were passed here, the inflater would return parent instead of the inflated root, and
    // bind would search the wrong view. So false is always passed and the add is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_class_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialClassPageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the first missing view; for example,
    // if iv_thumb is found but score_view is not, the message names score_view.
    missingId: {
      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.score_view;
      ScoreShowView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // a view from another layout is passed.
      return new ItemSpecialClassPageBinding((ConstraintLayout) rootView, ivThumb, scoreView);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
