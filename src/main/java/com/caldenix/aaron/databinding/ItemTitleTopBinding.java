/*
 * Binds the item_title_top layout, a ConstraintLayout root with an icon ImageView, a plain View
 * named line and two TextViews. inflate builds the tree and calls bind. bind checks the four
 * children in the order iv_icon, line, tv_elegant, tv_school. It returns one holder whose fields
 * never change, or throws for the first child it cannot find.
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

public final class ItemTitleTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvElegant;

  @NonNull
  public final TextView tvSchool;

  private ItemTitleTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View line, @NonNull TextView tvElegant, @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvElegant = tvElegant;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The lookup returns a generic type, so a view with this ID that is not an ImageView fails
      // with ClassCastException at this assignment, not with the missing-view error.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget carrying the line ID satisfies this check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_elegant;
      TextView tvElegant = ViewBindings.findChildViewById(rootView, id);
      if (tvElegant == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      // All four IDs resolved; the root itself must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemTitleTopBinding((ConstraintLayout) rootView, ivIcon, line, tvElegant,
          tvSchool);
    }
    // id still holds the last ID tried. If iv_icon and line exist but tv_elegant does not, the
    // message names tv_elegant and tv_school is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
