/*
 * Binds layout_title_top, a LinearLayout root holding a DraweeView and three TextViews, to final
 * fields. The inflate overloads inflate the layout and delegate to bind. bind checks face, title,
 * tv_dance and tv_degree in that order, stops at the first one absent beneath the root, and throws
 * a NullPointerException that names it by its resource name.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class LayoutTitleTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as DraweeView, so a view of another class under the id face makes the assignment in
   * bind throw a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final DraweeView face;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDance;

  @NonNull
  public final TextView tvDegree;

  private LayoutTitleTopBinding(@NonNull LinearLayout rootView, @NonNull DraweeView face,
      @NonNull TextView title, @NonNull TextView tvDance, @NonNull TextView tvDegree) {
    this.rootView = rootView;
    this.face = face;
    this.title = title;
    this.tvDance = tvDance;
    this.tvDegree = tvDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the LinearLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_title_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleTopBinding bind(@NonNull View rootView) {
    // Records the id being looked up; if face, title and tv_dance resolve but tv_degree does not,
    // the message ends with ":id/tv_degree".
    int id;
    missingId: {
      id = R.id.face;
      DraweeView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dance;
      TextView tvDance = ViewBindings.findChildViewById(rootView, id);
      if (tvDance == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must also be a LinearLayout
      // or the cast throws.
      return new LayoutTitleTopBinding((LinearLayout) rootView, face, title, tvDance, tvDegree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
