/*
 * Gives typed access to the layout_input_view layout: a ConstraintLayout root holding a
 * ColorTexView, an ImageView and a TextView. Both inflate overloads pass the inflated root to
 * bind. bind resolves the three ids in order and throws for the first one missing.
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
import com.caldenix.aaron.view.ColorTexView;

public final class LayoutInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorTexView inputCommentCount;

  @NonNull
  public final ImageView inputCommentFace;

  @NonNull
  public final TextView inputContent;

  private LayoutInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorTexView inputCommentCount, @NonNull ImageView inputCommentFace,
      @NonNull TextView inputContent) {
    this.rootView = rootView;
    this.inputCommentCount = inputCommentCount;
    this.inputCommentFace = inputCommentFace;
    this.inputContent = inputContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the LayoutParams; addView below attaches when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id at the first missing view, which the error message then
    // names.
    missingId: {
      id = R.id.input_comment_count;
      // The result is assigned to ColorTexView, so the layout must declare that class at this id;
      // any other view type passes the null check but throws ClassCastException here.
      ColorTexView inputCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentCount == null) {
        break missingId;
      }

      id = R.id.input_comment_face;
      ImageView inputCommentFace = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentFace == null) {
        break missingId;
      }

      id = R.id.input_content;
      TextView inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutInputViewBinding((ConstraintLayout) rootView, inputCommentCount,
          inputCommentFace, inputContent);
    }
    // Example: if input_comment_count and input_comment_face are found but input_content is not,
    // the message ends with ":id/input_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
