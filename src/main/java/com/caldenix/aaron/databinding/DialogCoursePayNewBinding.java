/*
 * Holds the views of dialog_course_pay_new: a FrameLayout root and 33 public references to views
 * inside it, across several widget types, including the custom DraweeView. inflate builds the
 * tree, and bind fills each reference by id in field order, so the first absent id is the one
 * reported. Most ids come from the app's R and three from com.valletor.media.R. The root is
 * referenced twice, as the private rootView returned by getRoot and as the public root field, and
 * both point at the same FrameLayout.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class DialogCoursePayNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind accepts any view
   * class under the bg id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flYouhui;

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

  @NonNull
  public final ConstraintLayout lClass;

  @NonNull
  public final FrameLayout llAlipay;

  @NonNull
  public final FrameLayout llBalance;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final ScrollView llScroll;

  @NonNull
  public final FrameLayout llWeixin;

  /**
   * Found through com.valletor.media.R.id.loading, not the app's R.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Same object as rootView, not a separate child. Changes made through either field affect the
   * one root.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Also a plain View, so any view class under split_class passes bind.
   */
  @NonNull
  public final View splitClass;

  @NonNull
  public final DraweeView thumb;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTiaobi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvYouhui;

  @NonNull
  public final RelativeLayout vipSchoolLayout;

  @NonNull
  public final TextView vipSchoolTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so a swapped argument in bind would compile silently.
   */
  private DialogCoursePayNewBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ImageView close, @NonNull FrameLayout flYouhui, @NonNull ImageView ivOk,
      @NonNull ImageView ivSAlipay, @NonNull ImageView ivSTiaobi, @NonNull ImageView ivSWeixin,
      @NonNull ImageView ivTbNeed, @NonNull ImageView ivTtt, @NonNull ConstraintLayout lClass,
      @NonNull FrameLayout llAlipay, @NonNull FrameLayout llBalance, @NonNull LinearLayout llPay,
      @NonNull ScrollView llScroll, @NonNull FrameLayout llWeixin, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout main, @NonNull FrameLayout root, @NonNull View splitClass,
      @NonNull DraweeView thumb, @NonNull TextView tvAlipay, @NonNull TextView tvClass,
      @NonNull TextView tvNeed, @NonNull TextView tvNeedMoney, @NonNull TextView tvOk,
      @NonNull TextView tvPrice, @NonNull TextView tvStock, @NonNull TextView tvTiaobi,
      @NonNull TextView tvTitle, @NonNull TextView tvWeixin, @NonNull TextView tvYouhui,
      @NonNull RelativeLayout vipSchoolLayout, @NonNull TextView vipSchoolTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.flYouhui = flYouhui;
    this.ivOk = ivOk;
    this.ivSAlipay = ivSAlipay;
    this.ivSTiaobi = ivSTiaobi;
    this.ivSWeixin = ivSWeixin;
    this.ivTbNeed = ivTbNeed;
    this.ivTtt = ivTtt;
    this.lClass = lClass;
    this.llAlipay = llAlipay;
    this.llBalance = llBalance;
    this.llPay = llPay;
    this.llScroll = llScroll;
    this.llWeixin = llWeixin;
    this.loading = loading;
    this.main = main;
    this.root = root;
    this.splitClass = splitClass;
    this.thumb = thumb;
    this.tvAlipay = tvAlipay;
    this.tvClass = tvClass;
    this.tvNeed = tvNeed;
    this.tvNeedMoney = tvNeedMoney;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvTiaobi = tvTiaobi;
    this.tvTitle = tvTitle;
    this.tvWeixin = tvWeixin;
    this.tvYouhui = tvYouhui;
    this.vipSchoolLayout = vipSchoolLayout;
    this.vipSchoolTip = vipSchoolTip;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoursePayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursePayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which is what bind casts
    // and searches.
    View root = inflater.inflate(R.layout.dialog_course_pay_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and which contains the other 32 ids. For example,
   * a tree missing both iv_ok and tv_price fails naming iv_ok, because iv_ok is checked first.
   */
  @NonNull
  public static DialogCoursePayNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each failed check breaks out of this block to the code after it. Only a full pass reaches
    // the return inside.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      // findChildViewById is generic, so the variable's declared type sets the cast. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_youhui;
      FrameLayout flYouhui = ViewBindings.findChildViewById(rootView, id);
      if (flYouhui == null) {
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

      id = R.id.l_class;
      // The view under l_class must be an androidx ConstraintLayout, not just any ViewGroup.
      ConstraintLayout lClass = ViewBindings.findChildViewById(rootView, id);
      if (lClass == null) {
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

      id = R.id.ll_scroll;
      // Declared as ScrollView; a NestedScrollView or another class under ll_scroll would fail
      // this assignment.
      ScrollView llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      FrameLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      // Ids for loading, tv_ok and tv_title come from com.valletor.media.R rather than the app's R, so
      // renaming them in that module breaks this lookup.
      id = com.valletor.media.R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main;
      // Like l_class, this id must name an androidx ConstraintLayout.
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // root is the binding's root view itself, so it is taken by a cast instead of a child lookup
      // and can never be reported missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.split_class;
      View splitClass = ViewBindings.findChildViewById(rootView, id);
      if (splitClass == null) {
        break missingId;
      }

      id = R.id.thumb;
      // Requires the view under thumb to be com.caldenix.aaron.view.DraweeView or a subclass.
      DraweeView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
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

      // Resolved through com.valletor.media.R, so the layout must use that module's id.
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

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_tiaobi;
      TextView tvTiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaobi == null) {
        break missingId;
      }

      // Also from com.valletor.media.R, like loading and tv_ok.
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

      id = R.id.tv_youhui;
      TextView tvYouhui = ViewBindings.findChildViewById(rootView, id);
      if (tvYouhui == null) {
        break missingId;
      }

      id = R.id.vip_school_layout;
      // vip_school_layout must be a RelativeLayout. A different layout class under this id breaks
      // the cast.
      RelativeLayout vipSchoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipSchoolLayout == null) {
        break missingId;
      }

      id = R.id.vip_school_tip;
      TextView vipSchoolTip = ViewBindings.findChildViewById(rootView, id);
      if (vipSchoolTip == null) {
        break missingId;
      }

      // rootView is cast once more here. Together with root, this gives the rootView and root
      // fields the same FrameLayout.
      return new DialogCoursePayNewBinding((FrameLayout) rootView, bg, close, flYouhui, ivOk,
          ivSAlipay, ivSTiaobi, ivSWeixin, ivTbNeed, ivTtt, lClass, llAlipay, llBalance, llPay,
          llScroll, llWeixin, loading, main, root, splitClass, thumb, tvAlipay, tvClass, tvNeed,
          tvNeedMoney, tvOk, tvPrice, tvStock, tvTiaobi, tvTitle, tvWeixin, tvYouhui, vipSchoolLayout,
          vipSchoolTip);
    }
    // Reached only through a break. At that point id still holds the id whose lookup just returned
    // null, because no later assignment ran.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the field name. For example, it says
    // id/ll_balance, not llBalance, so search the layout for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
