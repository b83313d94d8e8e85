/*
 * Binds the dialog_vip_pay layout, a FrameLayout root, to twelve public final fields. inflate
 * creates the tree and calls bind; bind looks up eleven children in field order, reuses the root
 * view itself for the root field, and builds the binding only when every lookup succeeds. A
 * missing view ends bind with a NullPointerException that names the first absent ID.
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

public final class DialogVipPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bg and vipAlipayEnable are plain Views, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View bg;

  /**
   * Declared TextView although DialogSchoolsetPayBinding binds the same iv_ok ID as an ImageView;
   * each layout decides the type, and a mismatch surfaces as a ClassCastException in bind.
   */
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

  /**
   * Same object as rootView: bind assigns the cast root view rather than a looked-up child, so
   * root and getRoot() return the same view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View vipAlipayEnable;

  @NonNull
  public final TextView vipAlipayEnableTip;

  @NonNull
  public final ProgressBar vipPayLoading;

  /**
   * Receives views already checked by bind; parameter order must stay in step with the single call
   * at the end of bind.
   */
  private DialogVipPayBinding(@NonNull FrameLayout rootView, @NonNull View bg,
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
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches; the parent only provides layout
    // parameters, and addView below is the one attach step. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding the view not
    // found; for example, with ll_pay and vip_pay_loading both missing, the error names ll_pay.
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

      // The root cast sits between the main and vip_alipay_enable lookups, so a root that is not a
      // FrameLayout fails with ClassCastException before the last three lookups run.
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

      return new DialogVipPayBinding((FrameLayout) rootView, bg, ivOk, ivSAlipay, ivSWeixin,
          llAlipay, llPay, llWeixin, main, root, vipAlipayEnable, vipAlipayEnableTip,
          vipPayLoading);
    }
    // getResourceName turns the failed ID into its package:type/entry name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
