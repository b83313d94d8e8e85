/*
 * Binds the activity_phone_msg layout: a navigation bar, a progress view, the tips_phone text, a
 * Button under the tv_register id and a VerificationCodeView. inflate creates the layout and
 * passes the root to bind. bind looks up the five children in order and throws for the first one
 * missing. The fields are final and set once, so a binding always refers to the views found at
 * bind time.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.ui.login.VerificationCodeView;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityPhoneMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final ProgressView rlProgress;

  @NonNull
  public final TextView tipsPhone;

  /**
   * Unlike the login bindings, tv_register is typed as a Button here. The lookup's generic result
   * is cast on assignment, so a layout element that is not a Button would throw
   * ClassCastException.
   */
  @NonNull
  public final Button tvRegister;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  private ActivityPhoneMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Navbar navBar,
      @NonNull ProgressView rlProgress, @NonNull TextView tipsPhone, @NonNull Button tvRegister,
      @NonNull VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rlProgress = rlProgress;
    this.tipsPhone = tipsPhone;
    this.tvRegister = tvRegister;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached afterward
    // by addView, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneMsgBinding bind(@NonNull View rootView) {
    int id;
    // The order is navBar, rlProgress, tipsPhone, tvRegister, verificationCodeView. A break leaves
    // id at the first missing one, for example tips_phone when the first two are found and it is
    // not.
    missingId: {
      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The rlProgress id constant comes from the com.valletor.media R class.
      id = com.valletor.media.R.id.rlProgress;
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tips_phone;
      TextView tipsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tipsPhone == null) {
        break missingId;
      }

      id = R.id.tv_register;
      Button tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.verificationCodeView;
      // VerificationCodeView is the app's own view class. The element with this id in the layout
      // must be that type for the cast to succeed.
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      return new ActivityPhoneMsgBinding((ConstraintLayout) rootView, navBar, rlProgress,
          tipsPhone, tvRegister, verificationCodeView);
    }
    // getResourceName maps the missing id to its full resource name, which is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
