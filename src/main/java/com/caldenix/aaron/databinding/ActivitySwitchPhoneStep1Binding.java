/*
 * Inflates or binds the activity_switch_phone_step1 layout, a LinearLayout with two EditTexts, two
 * TextViews, a Navbar and a ProgressView. It keeps all six children as public final fields. The
 * inflate overloads feed the inflated root to bind, the only path that constructs an instance.
 * bind checks each ID in a fixed order and throws a NullPointerException naming the first child it
 * cannot find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.widget.Navbar;

public final class ActivitySwitchPhoneStep1Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeNum;

  @NonNull
  public final TextView loginSendVerifi;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final ProgressView rlProgress;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so every instance has passed bind's null checks for all six children.
   */
  private ActivitySwitchPhoneStep1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText codeNum, @NonNull TextView loginSendVerifi, @NonNull Navbar navBar,
      @NonNull EditText phoneNum, @NonNull ProgressView rlProgress, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.codeNum = codeNum;
    this.loginSendVerifi = loginSendVerifi;
    this.navBar = navBar;
    this.phoneNum = phoneNum;
    this.rlProgress = rlProgress;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchPhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchPhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params. The root is added by hand
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_switch_phone_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchPhoneStep1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Order is code_num, login_send_verifi, nav_bar, phone_num, rlProgress, tvNext. Example: if
    // phone_num and tvNext are both missing, the first three are found, id is R.id.phone_num at
    // the break, and only that name is reported.
    missingId: {
      id = R.id.code_num;
      EditText codeNum = ViewBindings.findChildViewById(rootView, id);
      if (codeNum == null) {
        break missingId;
      }

      id = R.id.login_send_verifi;
      TextView loginSendVerifi = ViewBindings.findChildViewById(rootView, id);
      if (loginSendVerifi == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      // ProgressView must be the runtime type under rlProgress, or the generic lookup's cast
      // throws a ClassCastException.
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivitySwitchPhoneStep1Binding((LinearLayout) rootView, codeNum, loginSendVerifi,
          navBar, phoneNum, rlProgress, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
