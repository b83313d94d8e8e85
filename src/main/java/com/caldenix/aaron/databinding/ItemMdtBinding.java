/*
 * Holds typed references to six views of the item_mdt layout, whose root is a ConstraintLayout: an
 * image, an UpDownView, three text views and a view declared only as View. inflate builds the tree
 * and passes it to bind, which finds the views in order and fails with the first missing id.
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
import com.caldenix.aaron.view.UpDownView;

public final class ItemMdtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView cover;

  @NonNull
  public final UpDownView ivUpDown;

  /**
   * Declared as plain View, so a view of any class with the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  private ItemMdtBinding(@NonNull ConstraintLayout rootView, @NonNull DraweeView cover,
      @NonNull UpDownView ivUpDown, @NonNull View line, @NonNull TextView sub,
      @NonNull TextView title, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivUpDown = ivUpDown;
    this.line = line;
    this.sub = sub;
    this.title = title;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, and attaching is done below only when requested.
    View root = inflater.inflate(R.layout.item_mdt, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdtBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id set to the view that failed. For example, if cover and
    // iv_up_down are found but line is not, the message names the line resource.
    missingId: {
      id = R.id.cover;
      DraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_up_down;
      UpDownView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      // This id is taken from the com.hanks.htextview R class, not the app's own. The lookup uses
      // whatever integer that class holds for line, and a failure message reports the resource
      // name for that integer.
      id = com.hanks.htextview.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMdtBinding((ConstraintLayout) rootView, cover, ivUpDown, line, sub, title,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
