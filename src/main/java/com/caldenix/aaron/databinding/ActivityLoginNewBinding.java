/*
 * Binds the navigation bar, phone number field, progress view and register text of the
 * activity_login_new layout to final fields. inflate creates the layout and passes its root to
 * bind. bind looks up the four children in a fixed order and stops at the first one that is
 * absent. The private constructor sets each field once, so a binding never changes after bind
 * returns it.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final ProgressView rlProgress;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView, @NonNull Navbar navBar,
      @NonNull EditText phoneNum, @NonNull ProgressView rlProgress,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.phoneNum = phoneNum;
    this.rlProgress = rlProgress;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView, so callers pair it only with
    // a real parent. Inflating without attaching lets the binding be built the same way in both
    // cases.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order navBar, phoneNum, rlProgress, tvRegister. If both
    // phone_num and tv_register are missing, the exception names phone_num, because the break
    // leaves id at the first failure.
    missingId: {
      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      // This constant is read from the com.valletor.media R class. The progress view is found only
      // if the layout uses the id that constant holds.
      id = com.valletor.media.R.id.rlProgress;
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityLoginNewBinding((ConstraintLayout) rootView, navBar, phoneNum, rlProgress,
          tvRegister);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
