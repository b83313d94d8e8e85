/*
 * Holds typed references to the views of the aty_login_p2 layout so callers can reach them without
 * repeated id lookups. The inflate methods build the view tree from that layout and pass its root
 * to bind. bind looks up eleven child ids in a fixed order. It either returns a binding holding
 * all of them, with the root available through getRoot, or throws naming the first id it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.SecondTextView;

@SuppressWarnings("all")
public final class AtyLoginP2Binding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts it to ConstraintLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ViewAnimator layoutLoginPhone;

  @NonNull
  public final TextView numHead;

  @NonNull
  public final TextView resendCode;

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
   * Private, so instances come only from bind (directly or through inflate), which has already
   * found every argument and checked it for null.
   */
  private AtyLoginP2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etNum, @NonNull ImageView ivNext,
      @NonNull ViewAnimator layoutLoginPhone, @NonNull TextView numHead,
      @NonNull TextView resendCode, @NonNull SecondTextView secondTv, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvNext, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNum = etNum;
    this.ivNext = ivNext;
    this.layoutLoginPhone = layoutLoginPhone;
    this.numHead = numHead;
    this.resendCode = resendCode;
    this.secondTv = secondTv;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout params for the root from its layout_
   * attributes, and nothing is attached.
   */
  @NonNull
  public static AtyLoginP2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyLoginP2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false because with true the inflater would return the
    // parent instead of the layout's root, and bind needs the root. Any attaching is done by
    // addView afterwards. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.aty_login_p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyLoginP2Binding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss, and id always holds the last id tried. If et_code and
      // tv_num are both absent, only et_code is reported.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.layout_login_phone;
      ViewAnimator layoutLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPhone == null) {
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

      id = R.id.second_tv;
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

      // The root is cast only after every child has been found, so a root of the wrong type fails
      // here with ClassCastException rather than with the missing-view message.
      return new AtyLoginP2Binding((ConstraintLayout) rootView, etCode, etNum, ivNext,
          layoutLoginPhone, numHead, resendCode, secondTv, tvHint1, tvHint2, tvNext, tvNum);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/et_num, so
    // the message names the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
