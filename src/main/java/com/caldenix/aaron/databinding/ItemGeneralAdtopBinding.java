/*
 * Binds the item_general_adtop layout: a DraweeView thumbnail and two text views under a
 * ConstraintLayout root. Two lookups use ids from this module's R class, while the title id comes
 * from com.valletor.media.R. inflate builds the tree and passes its root to bind, which either
 * returns a fully populated binding or throws naming the first view it could not find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemGeneralAdtopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemGeneralAdtopBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraweeView ivThumb, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralAdtopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralAdtopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the item root as the return value; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_general_adtop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralAdtopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run thumb, detail, title; if several are absent, the first one in this order is the
    // one reported.
    missingId: {
      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The title id comes from the com.valletor.media R class, not this module's, so renaming it there
      // breaks this lookup.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemGeneralAdtopBinding((ConstraintLayout) rootView, ivThumb, tvDetail, tvTitle);
    }
    // For a missing title, the name is resolved from the id taken from com.valletor.media.R, so
    // the message shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
