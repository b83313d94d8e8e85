/*
 * Binds the item_admire_list_first layout, whose root must be a FrameLayout, to the children face,
 * tvName and tvNum. These are the same ids and types that ItemAdmireListBinding requires. bind
 * checks only those ids, not which layout was inflated, so it accepts any FrameLayout tree
 * containing all three. A missing child raises a NullPointerException naming the first absent id.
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

public final class ItemAdmireListFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView face;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * The constructor is private, so instances come only from bind once all three children are
   * found.
   */
  private ItemAdmireListFirstBinding(@NonNull FrameLayout rootView, @NonNull DraweeView face,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.face = face;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmireListFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmireListFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_admire_list_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmireListFirstBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null breaks out here with id holding its resource id.
    missingId: {
      id = R.id.face;
      DraweeView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemAdmireListFirstBinding((FrameLayout) rootView, face, tvName, tvNum);
    }
    // For example, if face is present but tvName is not, id is R.id.tvName, tvNum is never
    // checked, and the message names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
