/*
 * Binds a navigation bar, phone number EditText, progress view and register TextView from the
 * activity_phone_login layout. These are the same ids and types that ActivityLoginNewBinding reads
 * from activity_login_new. inflate creates the layout, and bind resolves the four children in
 * order. bind returns a fully set binding or throws for the first view it cannot find.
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

public final class ActivityPhoneLoginBinding implements ViewBinding {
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

  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Navbar navBar,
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
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater. When it is true,
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a search returns null the break carries out
    // the constant of exactly that view. For example, with navBar found and phone_num missing, the
    // exception names phone_num and the rlProgress and tv_register lookups never run.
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

      // This id is read from the com.valletor.media R class rather than the app's R, and the
      // ProgressView in the layout must use it.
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

      // All four children are non-null by this point, so the constructor receives only found
      // views.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, navBar, phoneNum,
          rlProgress, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
