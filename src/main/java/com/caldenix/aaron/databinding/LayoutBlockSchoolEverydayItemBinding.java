/*
 * Wraps the views of layout_block_school_everyday_item: a ConstraintLayout root with an ImageView,
 * a DraweeView and three TextViews. inflate builds the tree and calls bind, which fetches the five
 * children in order. bind returns only when all are present; otherwise it throws with the resource
 * name of the first missing ID. Four of the IDs come from the app's R class and tv_title from
 * another one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class LayoutBlockSchoolEverydayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView, so the tv_label element in this layout must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed DraweeView; if the tv_thumb element is some other type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DraweeView tvThumb;

  @NonNull
  public final TextView tvTitle;

  private LayoutBlockSchoolEverydayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvLabel, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull DraweeView tvThumb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvThumb = tvThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolEverydayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from its XML
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolEverydayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_block_school_everyday_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolEverydayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_label;
      // The result type is inferred from the local variable, so a wrong view type fails here as
      // ClassCastException rather than coming back as null.
      ImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_thumb;
      DraweeView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      // tv_title is resolved through com.valletor.media.R rather than the app R, so the child must use
      // that library's ID.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new LayoutBlockSchoolEverydayItemBinding((ConstraintLayout) rootView, tvLabel, tvName,
          tvNum, tvThumb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
