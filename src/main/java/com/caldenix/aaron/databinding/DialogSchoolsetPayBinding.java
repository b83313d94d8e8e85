/*
 * Binds the dialog_schoolset_pay layout to 26 public fields so a caller can reach each view
 * without its own lookups. inflate builds the tree from the layout, optionally adds it to a
 * parent, then calls bind. bind looks up 25 children one after another, stops at the first one
 * absent, and fills the remaining field, root, with the root view itself. Fields are final and set
 * once in the constructor, so the binding keeps the same view references for its whole life.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class DialogSchoolsetPayBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and the public root field points to the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView close;

  /**
   * An ImageView here; DialogVipPayBinding binds the same iv_ok ID as a TextView, so code shared
   * between the two dialogs cannot treat this field the same way.
   */
  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivSAlipay;

  @NonNull
  public final ImageView ivSTiaobi;

  @NonNull
  public final ImageView ivSWeixin;

  @NonNull
  public final ImageView ivTbNeed;

  @NonNull
  public final ImageView ivTtt;

  /**
   * llAlipay, llBalance and llWeixin are FrameLayouts while llPay is a LinearLayout; each declared
   * type must match its layout element or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llAlipay;

  @NonNull
  public final FrameLayout llBalance;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final FrameLayout llWeixin;

  @NonNull
  public final ProgressBar loading;

  /**
   * A ConstraintLayout found like any other child, so it must be a descendant of rootView, not
   * rootView itself.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Not a child: bind sets it to rootView itself, so root and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * DraweeView is this app's own class from com.caldenix.aaron.view; the element with ID thumb
   * must be that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DraweeView thumb;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTiaobi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final RelativeLayout vipSchoolLayout;

  @NonNull
  public final TextView vipSchoolTip;

  /**
   * Takes the 26 views in the same order as the fields; bind holds the one call, so reordering
   * parameters means changing that call too.
   */
  private DialogSchoolsetPayBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ImageView close, @NonNull ImageView ivOk, @NonNull ImageView ivSAlipay,
      @NonNull ImageView ivSTiaobi, @NonNull ImageView ivSWeixin, @NonNull ImageView ivTbNeed,
      @NonNull ImageView ivTtt, @NonNull FrameLayout llAlipay, @NonNull FrameLayout llBalance,
      @NonNull LinearLayout llPay, @NonNull FrameLayout llWeixin, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout main, @NonNull FrameLayout root, @NonNull DraweeView thumb,
      @NonNull TextView tvAlipay, @NonNull TextView tvNeed, @NonNull TextView tvNeedMoney,
      @NonNull TextView tvOk, @NonNull TextView tvPrice, @NonNull TextView tvTiaobi,
      @NonNull TextView tvTitle, @NonNull TextView tvWeixin,
      @NonNull RelativeLayout vipSchoolLayout, @NonNull TextView vipSchoolTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.ivOk = ivOk;
    this.ivSAlipay = ivSAlipay;
    this.ivSTiaobi = ivSTiaobi;
    this.ivSWeixin = ivSWeixin;
    this.ivTbNeed = ivTbNeed;
    this.ivTtt = ivTtt;
    this.llAlipay = llAlipay;
    this.llBalance = llBalance;
    this.llPay = llPay;
    this.llWeixin = llWeixin;
    this.loading = loading;
    this.main = main;
    this.root = root;
    this.thumb = thumb;
    this.tvAlipay = tvAlipay;
    this.tvNeed = tvNeed;
    this.tvNeedMoney = tvNeedMoney;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvTiaobi = tvTiaobi;
    this.tvTitle = tvTitle;
    this.tvWeixin = tvWeixin;
    this.vipSchoolLayout = vipSchoolLayout;
    this.vipSchoolTip = vipSchoolTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchoolsetPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchoolsetPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout parameters from
    // that parent while leaving attachment to addView below. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_schoolset_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchoolsetPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so after a break the variable names the view that was not
    // found. The order here decides which ID is reported when several are missing: with both close
    // and vip_school_tip absent, the message names close.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_s_alipay;
      ImageView ivSAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivSAlipay == null) {
        break missingId;
      }

      id = R.id.iv_s_tiaobi;
      ImageView ivSTiaobi = ViewBindings.findChildViewById(rootView, id);
      if (ivSTiaobi == null) {
        break missingId;
      }

      id = R.id.iv_s_weixin;
      ImageView ivSWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivSWeixin == null) {
        break missingId;
      }

      id = R.id.iv_tb_need;
      ImageView ivTbNeed = ViewBindings.findChildViewById(rootView, id);
      if (ivTbNeed == null) {
        break missingId;
      }

      id = R.id.iv_ttt;
      ImageView ivTtt = ViewBindings.findChildViewById(rootView, id);
      if (ivTtt == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      FrameLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      FrameLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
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

      // This ID comes from com.valletor.media.R, not the app's R, so the view must use that library's
      // ID in the layout.
      id = com.valletor.media.R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // root needs no lookup, so it can never take the missing-ID path; the cast throws
      // ClassCastException before any later lookup runs if the layout root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.thumb;
      DraweeView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tv_need_money;
      TextView tvNeedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoney == null) {
        break missingId;
      }

      // Like loading, tv_ok is resolved through com.valletor.media.R.
      id = com.valletor.media.R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tiaobi;
      TextView tvTiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaobi == null) {
        break missingId;
      }

      // tv_title also uses the com.valletor.media ID space.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.vip_school_layout;
      RelativeLayout vipSchoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipSchoolLayout == null) {
        break missingId;
      }

      id = R.id.vip_school_tip;
      TextView vipSchoolTip = ViewBindings.findChildViewById(rootView, id);
      if (vipSchoolTip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views, which is what backs the @NonNull
      // annotations on the fields.
      return new DialogSchoolsetPayBinding((FrameLayout) rootView, bg, close, ivOk, ivSAlipay,
          ivSTiaobi, ivSWeixin, ivTbNeed, ivTtt, llAlipay, llBalance, llPay, llWeixin, loading, main,
          root, thumb, tvAlipay, tvNeed, tvNeedMoney, tvOk, tvPrice, tvTiaobi, tvTitle, tvWeixin,
          vipSchoolLayout, vipSchoolTip);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
