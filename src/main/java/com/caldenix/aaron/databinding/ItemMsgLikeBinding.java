/*
 * Binds item_msg_like, whose ConstraintLayout root contains two image views and two text views.
 * Both inflate overloads end in bind. bind resolves the four views in order and creates the
 * binding only if all of them are present, and otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ItemMsgLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView face;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvContent;

  private ItemMsgLikeBinding(@NonNull ConstraintLayout rootView, @NonNull DraweeView face,
      @NonNull DraweeView ivThumb, @NonNull TextView name, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.face = face;
    this.ivThumb = ivThumb;
    this.name = name;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params, and attaching happens below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLikeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view. For example, if face and ivThumb
    // are found but name is missing, the message names R.id.name.
    missingId: {
      id = R.id.face;
      DraweeView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This id is taken from the com.valletor.media R class rather than the app's own.
      id = com.valletor.media.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMsgLikeBinding((ConstraintLayout) rootView, face, ivThumb, name, tvContent);
    }
    // Reached only after a failed lookup, so id always refers to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
