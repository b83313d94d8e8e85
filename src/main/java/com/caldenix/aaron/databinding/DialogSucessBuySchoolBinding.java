/*
 * Wraps the dialog_sucess_buy_school layout, whose binding exposes only its root ConstraintLayout;
 * with no child fields, bind just checks and casts the root view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

public final class DialogSucessBuySchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogSucessBuySchoolBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSucessBuySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSucessBuySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sucess_buy_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucessBuySchoolBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard; a null
    // rootView throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new DialogSucessBuySchoolBinding((ConstraintLayout) rootView);
  }
}
