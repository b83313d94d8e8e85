/*
 * Inflates or binds the activity_switch_phone_step2 layout, a LinearLayout with two EditTexts, two
 * TextViews, a Navbar and a ProgressView. It holds each of the six as a public final field. Both
 * inflate overloads end in bind, which alone constructs instances. bind searches the IDs in a
 * fixed order and throws a NullPointerException naming the first absent child.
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

public final class ActivitySwitchPhoneStep2Binding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as the layout's top-level LinearLayout.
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
   * Private, so every field set here has already been found by bind and is non-null.
   */
  private ActivitySwitchPhoneStep2Binding(@NonNull LinearLayout rootView,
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
  public static ActivitySwitchPhoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchPhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and a parent, if given, only supplies layout params. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_switch_phone_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchPhoneStep2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Search order is code_num, login_send_verifi, nav_bar, phone_num, rlProgress, tvNext.
    // Example: if only nav_bar is absent, the first two are found, id is R.id.nav_bar at the
    // break, and the last three are never searched.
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
      // A view under rlProgress that is not a ProgressView fails the generic result's cast with a
      // ClassCastException.
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySwitchPhoneStep2Binding((LinearLayout) rootView, codeNum, loginSendVerifi,
          navBar, phoneNum, rlProgress, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
