/*
 * Binds the idol_dialog_phone layout, whose root must be a LinearLayout, to three typed child
 * views. inflate builds the tree and hands it to bind. bind checks call_phone, phone and
 * phone_close in that order and throws a NullPointerException for the first one absent.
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

public final class IdolDialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneClose;

  /**
   * The constructor is private, so bind is the only path to an instance, and it checks all three
   * children first.
   */
  private IdolDialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callPhone,
      @NonNull TextView phone, @NonNull TextView phoneClose) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.phone = phone;
    this.phoneClose = phoneClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdolDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only. The tree is added to the parent
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.idol_dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolDialogPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to the view it was
    // seeking.
    missingId: {
      id = R.id.call_phone;
      LinearLayout callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_close;
      TextView phoneClose = ViewBindings.findChildViewById(rootView, id);
      if (phoneClose == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new IdolDialogPhoneBinding((LinearLayout) rootView, callPhone, phone, phoneClose);
    }
    // For example, if call_phone and phone are found but phone_close is not, id ends as
    // R.id.phone_close and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
