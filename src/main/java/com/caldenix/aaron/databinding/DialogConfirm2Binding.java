/*
 * Binds the dialog_confirm2 layout, whose root is a LinearLayout, to three TextView fields. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates,
 * optionally attaches and hands the root to bind. bind checks confirm_2, confirm_cancel and
 * confirm_title_2 in that order and throws on the first one that is absent, so a built instance
 * never has a null field.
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

public final class DialogConfirm2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm2;

  @NonNull
  public final TextView confirmCancel;

  @NonNull
  public final TextView confirmTitle2;

  private DialogConfirm2Binding(@NonNull LinearLayout rootView, @NonNull TextView confirm2,
      @NonNull TextView confirmCancel, @NonNull TextView confirmTitle2) {
    this.rootView = rootView;
    this.confirm2 = confirm2;
    this.confirmCancel = confirmCancel;
    this.confirmTitle2 = confirmTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate has no container to build layout params from, so the root
    // element's layout_ attributes are dropped until something adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirm2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.confirm_2;
      TextView confirm2 = ViewBindings.findChildViewById(rootView, id);
      if (confirm2 == null) {
        break missingId;
      }

      id = R.id.confirm_cancel;
      TextView confirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancel == null) {
        break missingId;
      }

      id = R.id.confirm_title_2;
      TextView confirmTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle2 == null) {
        break missingId;
      }

      // The argument order must match the constructor. All three views are TextViews, so swapping
      // two of them would still compile.
      return new DialogConfirm2Binding((LinearLayout) rootView, confirm2, confirmCancel,
          confirmTitle2);
    }
    // getResourceName turns the int back into a name such as com.caldenix.aaron:id/confirm_cancel
    // for the message. An id unknown to these resources would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
