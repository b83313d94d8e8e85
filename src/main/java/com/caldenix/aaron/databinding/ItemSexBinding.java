/*
 * Inflates or binds item_sex and keeps typed references to a ConstraintLayout root and seven
 * children: a Guideline, four ImageViews and two TextViews. Both inflate overloads feed the new
 * tree into bind. bind resolves the children in a fixed order and calls the private constructor
 * only when all seven exist. A binding stays tied to the tree it was made from, because every
 * reference is final.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivSelectMan;

  @NonNull
  public final ImageView ivSelectWoman;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWoman;

  private ItemSexBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
      @NonNull ImageView ivMan, @NonNull ImageView ivSelectMan, @NonNull ImageView ivSelectWoman,
      @NonNull ImageView ivWoman, @NonNull TextView tvMan, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.ivMan = ivMan;
    this.ivSelectMan = ivSelectMan;
    this.ivSelectWoman = ivSelectWoman;
    this.ivWoman = ivWoman;
    this.tvMan = tvMan;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against the parent only for layout params; the addView below runs when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup; if iv_woman is missing, g_line, iv_man,
    // iv_select_man and iv_select_woman were already found, the message names iv_woman, and tv_man
    // and tv_woman are never searched.
    missingId: {
      id = R.id.g_line;
      // The Guideline must be present like the visible views; a layout without g_line fails here
      // before any image is looked up.
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_select_man;
      ImageView ivSelectMan = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMan == null) {
        break missingId;
      }

      id = R.id.iv_select_woman;
      ImageView ivSelectWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWoman == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ItemSexBinding((ConstraintLayout) rootView, gLine, ivMan, ivSelectMan,
          ivSelectWoman, ivWoman, tvMan, tvWoman);
    }
    // getResourceName turns the failed int id into a package:id/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
