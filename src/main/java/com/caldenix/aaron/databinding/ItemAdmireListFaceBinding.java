/*
 * Binds the item_admire_list_face layout, whose root must be a FrameLayout, to two required
 * children: img_face, a DraweeView, and the text view tv. inflate passes the tree to bind, which
 * checks them in that order and throws a NullPointerException naming the first one missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemAdmireListFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView imgFace;

  @NonNull
  public final TextView tv;

  /**
   * The constructor is private, so bind, which checks both children, is the only way to create an
   * instance.
   */
  private ItemAdmireListFaceBinding(@NonNull FrameLayout rootView, @NonNull DraweeView imgFace,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgFace = imgFace;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmireListFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmireListFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The explicit addView below attaches the tree
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_admire_list_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmireListFaceBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups happen in order, and a null result exits this block with id still set to that
    // view's id.
    missingId: {
      id = R.id.img_face;
      DraweeView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemAdmireListFaceBinding((FrameLayout) rootView, imgFace, tv);
    }
    // For example, if img_face is absent, id is R.id.img_face, tv is never looked up, and the
    // message names img_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
