/*
 * Holds typed references to the views of the idol_dialog_pay layout, so callers can reach them
 * without looking each one up again. Both inflate methods build the view tree and pass it to bind.
 * bind finds each required child by id in a fixed order and builds an instance only when every one
 * is present. The root must be a FrameLayout, and the public field root is that same object; the
 * other eleven view fields are found beneath it. If any child is missing, binding stops with a
 * NullPointerException that names the first absent id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class IdolDialogPayBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. It is the same object as the public field root,
   * because bind passes the cast rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView ivOk;

  @NonNull
  public final ImageView ivSAlipay;

  @NonNull
  public final ImageView ivSWeixin;

  @NonNull
  public final FrameLayout llAlipay;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final FrameLayout llWeixin;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View vipAlipayEnable;

  @NonNull
  public final TextView vipAlipayEnableTip;

  @NonNull
  public final ProgressBar vipPayLoading;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument it passes is non-null.
   */
  private IdolDialogPayBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull TextView ivOk, @NonNull ImageView ivSAlipay, @NonNull ImageView ivSWeixin,
      @NonNull FrameLayout llAlipay, @NonNull LinearLayout llPay, @NonNull FrameLayout llWeixin,
      @NonNull ConstraintLayout main, @NonNull FrameLayout root, @NonNull View vipAlipayEnable,
      @NonNull TextView vipAlipayEnableTip, @NonNull ProgressBar vipPayLoading) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivOk = ivOk;
    this.ivSAlipay = ivSAlipay;
    this.ivSWeixin = ivSWeixin;
    this.llAlipay = llAlipay;
    this.llPay = llPay;
    this.llWeixin = llWeixin;
    this.main = main;
    this.root = root;
    this.vipAlipayEnable = vipAlipayEnable;
    this.vipAlipayEnableTip = vipAlipayEnableTip;
    this.vipPayLoading = vipPayLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolDialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout parameters from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdolDialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root; the
    // attach flag passed here is always false. When attaching is asked for, the addView below does
    // it, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.idol_dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolDialogPayBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still holds the resource id of the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the throw below.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      TextView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_s_alipay;
      ImageView ivSAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivSAlipay == null) {
        break missingId;
      }

      id = R.id.iv_s_weixin;
      ImageView ivSWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivSWeixin == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      FrameLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      FrameLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // This view is taken by a cast, not a lookup, because it is the root itself rather than a
      // child, so there is no null check for it. A root that is not a FrameLayout makes the cast
      // throw ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.vip_alipay_enable;
      View vipAlipayEnable = ViewBindings.findChildViewById(rootView, id);
      if (vipAlipayEnable == null) {
        break missingId;
      }

      id = R.id.vip_alipay_enable_tip;
      TextView vipAlipayEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (vipAlipayEnableTip == null) {
        break missingId;
      }

      id = R.id.vip_pay_loading;
      ProgressBar vipPayLoading = ViewBindings.findChildViewById(rootView, id);
      if (vipPayLoading == null) {
        break missingId;
      }

      // The same rootView object is passed both as the private rootView and as the public root.
      return new IdolDialogPayBinding((FrameLayout) rootView, bg, ivOk, ivSAlipay, ivSWeixin,
          llAlipay, llPay, llWeixin, main, root, vipAlipayEnable, vipAlipayEnableTip,
          vipPayLoading);
    }
    // Turns the numeric id into its resource name for the message. For example, if every lookup
    // before main succeeds but main is absent, id is R.id.main and the message ends with the name
    // of the form package:id/main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
