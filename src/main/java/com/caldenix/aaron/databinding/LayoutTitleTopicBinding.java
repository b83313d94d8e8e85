/*
 * Binds layout_title_topic, a ConstraintLayout root holding a ShareView and two SelectText views,
 * to final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up share, st_hot and st_new in turn among the views beneath the root and throws a
 * NullPointerException naming the first one it cannot find.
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
import com.caldenix.aaron.view.details.SelectText;
import com.caldenix.aaron.view.details.ShareView;

public final class LayoutTitleTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareView share;

  @NonNull
  public final SelectText stHot;

  @NonNull
  public final SelectText stNew;

  private LayoutTitleTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ShareView share,
      @NonNull SelectText stHot, @NonNull SelectText stNew) {
    this.rootView = rootView;
    this.share = share;
    this.stHot = stHot;
    this.stNew = stNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root, so bind gets the ConstraintLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_title_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleTopicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one throw, with id telling which view was
    // absent; a missing st_hot stops the checks before st_new is looked up.
    missingId: {
      id = R.id.share;
      // The generic lookup is cast to ShareView at this assignment, so a view of another class
      // under this id throws a ClassCastException here.
      ShareView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.st_hot;
      SelectText stHot = ViewBindings.findChildViewById(rootView, id);
      if (stHot == null) {
        break missingId;
      }

      id = R.id.st_new;
      SelectText stNew = ViewBindings.findChildViewById(rootView, id);
      if (stNew == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutTitleTopicBinding((ConstraintLayout) rootView, share, stHot, stNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
