/*
 * Binds the aty_login_p1 layout. bind collects seventeen required views under a ConstraintLayout
 * root (a DraweeView, ImageViews, TextViews, a nested ConstraintLayout and LinearLayouts) and
 * hands them to the private constructor, and both inflate overloads finish in bind. Lookups run in
 * a fixed order and the first absent id aborts the rest. bind therefore either returns a binding
 * with no null field or throws NullPointerException with that id's resource name.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class AtyLoginP1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView face;

  /**
   * This field is typed as TextView, unlike the ImageView fields around it. The view with id
   * iv_close2 must therefore be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivClose2;

  @NonNull
  public final ImageView ivLineLogin;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final ImageView ivWeixin;

  /**
   * This is a ConstraintLayout found by id among the root's children. It is distinct from
   * rootView, although both share the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout lUserLast;

  @NonNull
  public final LinearLayout layoutLoginAll;

  @NonNull
  public final LinearLayout layoutLoginLast;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView protocolCheck;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView userPrivate;

  /**
   * The constructor is private, so instances come only from bind, which reaches it only after all
   * seventeen lookups succeed.
   */
  private AtyLoginP1Binding(@NonNull ConstraintLayout rootView, @NonNull DraweeView face,
      @NonNull TextView ivClose2, @NonNull ImageView ivLineLogin, @NonNull ImageView ivOut,
      @NonNull ImageView ivPhone, @NonNull ImageView ivQq, @NonNull ImageView ivWeibo,
      @NonNull ImageView ivWeixin, @NonNull ConstraintLayout lUserLast,
      @NonNull LinearLayout layoutLoginAll, @NonNull LinearLayout layoutLoginLast,
      @NonNull LinearLayout layoutOut, @NonNull LinearLayout llProtocol,
      @NonNull TextView protocolCheck, @NonNull TextView tvLoginOther, @NonNull TextView tvName,
      @NonNull TextView userPrivate) {
    this.rootView = rootView;
    this.face = face;
    this.ivClose2 = ivClose2;
    this.ivLineLogin = ivLineLogin;
    this.ivOut = ivOut;
    this.ivPhone = ivPhone;
    this.ivQq = ivQq;
    this.ivWeibo = ivWeibo;
    this.ivWeixin = ivWeixin;
    this.lUserLast = lUserLast;
    this.layoutLoginAll = layoutLoginAll;
    this.layoutLoginLast = layoutLoginLast;
    this.layoutOut = layoutOut;
    this.llProtocol = llProtocol;
    this.protocolCheck = protocolCheck;
    this.tvLoginOther = tvLoginOther;
    this.tvName = tvName;
    this.userPrivate = userPrivate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyLoginP1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root receives no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyLoginP1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams, since the inflater is told not to attach. When
    // attachToParent is true the view is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.aty_login_p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyLoginP1Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.face;
      // findChildViewById is generic, so the cast to DraweeView happens on assignment. A view of
      // another type under face throws ClassCastException, not the missing-view error.
      DraweeView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      TextView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.iv_line_login;
      ImageView ivLineLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLogin == null) {
        break missingId;
      }

      id = R.id.iv_out;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.l_user_last;
      // Order decides what is reported: if both l_user_last and user_private are absent, only
      // l_user_last is named, because the block breaks at the first failure.
      ConstraintLayout lUserLast = ViewBindings.findChildViewById(rootView, id);
      if (lUserLast == null) {
        break missingId;
      }

      id = R.id.layout_login_all;
      LinearLayout layoutLoginAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginAll == null) {
        break missingId;
      }

      id = R.id.layout_login_last;
      LinearLayout layoutLoginLast = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginLast == null) {
        break missingId;
      }

      id = R.id.layout_out;
      LinearLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.protocol_check;
      TextView protocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheck == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_private;
      TextView userPrivate = ViewBindings.findChildViewById(rootView, id);
      if (userPrivate == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException instead of a missing-view
      // message.
      return new AtyLoginP1Binding((ConstraintLayout) rootView, face, ivClose2, ivLineLogin, ivOut,
          ivPhone, ivQq, ivWeibo, ivWeixin, lUserLast, layoutLoginAll, layoutLoginLast, layoutOut,
          llProtocol, protocolCheck, tvLoginOther, tvName, userPrivate);
    }
    // id keeps the value assigned just before the failing break. getResourceName converts it to a
    // package:type/entry string that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
