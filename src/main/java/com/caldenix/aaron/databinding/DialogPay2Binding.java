/*
 * Wraps the dialog_pay2 layout: inflate builds the view tree, bind looks up five required children
 * of the root FrameLayout by ID, and the constructor stores them in public final fields for
 * callers to use. Both inflate overloads end in bind, so every field is non-null or construction
 * fails with a NullPointerException naming the first absent ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class DialogPay2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView moneyS;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPay;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogPay2Binding(@NonNull FrameLayout rootView, @NonNull EditText etPay,
      @NonNull ImageView ivClose, @NonNull TextView moneyS, @NonNull TextView tvHint,
      @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.etPay = etPay;
    this.ivClose = ivClose;
    this.moneyS = moneyS;
    this.tvHint = tvHint;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the root;
    // attaching is done by hand below, so bind runs the same way in both cases. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPay2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the ID that was not
    // found. Lookups run in field order, so if et_pay and tv_pay are both absent the error names
    // et_pay.
    missingId: {
      id = R.id.et_pay;
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.money_s;
      TextView moneyS = ViewBindings.findChildViewById(rootView, id);
      if (moneyS == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new DialogPay2Binding((FrameLayout) rootView, etPay, ivClose, moneyS, tvHint, tvPay);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
