/*
 * Binds the verification code screen layout: a ConstraintLayout root with a Navbar, a phone number
 * EditText, a ProgressView and three TextViews. inflate creates the tree, attaching it only if
 * asked, then passes it to bind. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first missing id. Otherwise the private constructor stores all
 * six references in final fields.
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

public final class ActivityGetVeriCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final ProgressView rlProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvRegister;

  /**
   * The argument order must match the call in bind. title, title2 and tvRegister are all TextView,
   * so a swapped pair would compile and bind the wrong view.
   */
  private ActivityGetVeriCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Navbar navBar,
      @NonNull EditText phoneNum, @NonNull ProgressView rlProgress, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.phoneNum = phoneNum;
    this.rlProgress = rlProgress;
    this.title = title;
    this.title2 = title2;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetVeriCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetVeriCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params; with attachToParent true the
    // view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_get_veri_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetVeriCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run navBar, phone_num, rlProgress, title, title2, tv_register. With both title and
      // tv_register absent, the exception names title because the search stops at the first gap.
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

      // rlProgress uses the id from com.valletor.media.R, not the app R.
      id = com.valletor.media.R.id.rlProgress;
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGetVeriCodeBinding((ConstraintLayout) rootView, navBar, phoneNum,
          rlProgress, title, title2, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
