/*
 * Gives typed access to the views of layout_admire_one: a LinearLayout root, one Button and four
 * TextViews held in final fields. Both inflate overloads build the tree and pass it to bind, which
 * looks up each child by ID and either returns a fully populated binding or throws naming the
 * first ID it could not find. bind also works alone on a tree inflated elsewhere, as long as that
 * tree holds the same IDs.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutAdmireOneBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvOther;

  private LayoutAdmireOneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tv10, @NonNull TextView tv2, @NonNull TextView tv5,
      @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv5 = tv5;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdmireOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdmireOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the new root, not the parent; the parent still
    // supplies layout params for the root. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_admire_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdmireOneBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID whose lookup came back null.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // Only reached when all five children were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutAdmireOneBinding((LinearLayout) rootView, btnCancel, tv10, tv2, tv5,
          tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
