/*
 * Binds the aty_input_phone layout, whose root is a RootLayout, exposing fourteen children, one of
 * which is a nested DialogImageCodeBinding for the image-code section. bind looks up each id in a
 * fixed order and stops at the first absent one, throwing NullPointerException with its resource
 * name. inflate only builds the tree and hands the root to bind.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.view.SecondTextView;
import com.caldenix.aaron.widget.RootLayout;

public final class AtyInputPhoneBinding implements ViewBinding {
  @NonNull
  private final RootLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  /**
   * This field holds a binding, not a view. It is built by passing the view found under
   * l_image_code to DialogImageCodeBinding.bind, and that section's views are reached through its
   * fields.
   */
  @NonNull
  public final DialogImageCodeBinding lImageCode;

  @NonNull
  public final ViewAnimator layoutTop;

  @NonNull
  public final TextView numHead;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final ProgressView rlProgress;

  @NonNull
  public final SecondTextView secondTv;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private AtyInputPhoneBinding(@NonNull RootLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etNum, @NonNull ImageView ivClose, @NonNull ImageView ivNext,
      @NonNull DialogImageCodeBinding lImageCode, @NonNull ViewAnimator layoutTop,
      @NonNull TextView numHead, @NonNull TextView resendCode, @NonNull ProgressView rlProgress,
      @NonNull SecondTextView secondTv, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvNext, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNum = etNum;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.lImageCode = lImageCode;
    this.layoutTop = layoutTop;
    this.numHead = numHead;
    this.resendCode = resendCode;
    this.rlProgress = rlProgress;
    this.secondTv = secondTv;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
  }

  @NonNull
  @Override
  public RootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams because the inflater is told not to attach. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.aty_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyInputPhoneBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_code;
      // The lookup is generic, so a view under et_code that is not an EditText throws
      // ClassCastException here rather than taking the missing-view path.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.l_image_code;
      // This view is looked up as a plain View because it is handed to the nested binding rather
      // than stored directly.
      View lImageCode = ViewBindings.findChildViewById(rootView, id);
      if (lImageCode == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later id is missing, this
      // binding is discarded and the error names that later id. Anything
      // DialogImageCodeBinding.bind throws leaves this method uncaught.
      DialogImageCodeBinding binding_lImageCode = DialogImageCodeBinding.bind(lImageCode);

      id = R.id.layout_top;
      ViewAnimator layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.num_head;
      TextView numHead = ViewBindings.findChildViewById(rootView, id);
      if (numHead == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // The progress view id comes from the com.valletor.media R class; its type here is ProgressView,
      // so a view of another type throws ClassCastException.
      id = com.valletor.media.R.id.rlProgress;
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.secondTv;
      // Like the other lookups, the assignment casts to the custom SecondTextView type, so a plain
      // TextView under secondTv would throw ClassCastException.
      SecondTextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a non-RootLayout root with every child present
      // fails with ClassCastException rather than the missing-view error.
      return new AtyInputPhoneBinding((RootLayout) rootView, etCode, etNum, ivClose, ivNext,
          binding_lImageCode, layoutTop, numHead, resendCode, rlProgress, secondTv, tvHint1,
          tvHint2, tvNext, tvNum);
    }
    // id still holds the id of the first failed lookup. For example, if tv_hint2 and tv_num are
    // both absent, only tv_hint2 is named, because the block breaks at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
