/*
 * Binds the item_face_pay_course layout, whose FrameLayout root holds a single DraweeView, ivFace.
 * inflate builds the tree and bind finds iv_face, then wraps both references in the binding. A
 * missing iv_face or a non-FrameLayout root makes bind throw rather than return.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemFacePayCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView ivFace;

  private ItemFacePayCourseBinding(@NonNull FrameLayout rootView, @NonNull DraweeView ivFace) {
    this.rootView = rootView;
    this.ivFace = ivFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacePayCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacePayCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view stays the item root because attachToRoot is false; parent, if present,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.item_face_pay_course, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacePayCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any break here means iv_face was not found under rootView.
    missingId: {
      id = R.id.iv_face;
      DraweeView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new ItemFacePayCourseBinding((FrameLayout) rootView, ivFace);
    }
    // Builds the message from the resource name of iv_face, the only id this block can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
