/*
 * Binds the activity_balance layout, whose LinearLayout root is exposed both through getRoot and
 * as the activityBalance field, together with a Button, a Navbar and two TextViews. Both inflate
 * overloads pass the root view to bind, which finds the four children in order. bind either builds
 * the binding through the private constructor or throws an exception naming the first ID not
 * found.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through activityBalance also affect the view returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout activityBalance;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  private ActivityBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBalance, @NonNull Button btnWithdraw, @NonNull Navbar navBar,
      @NonNull TextView tvHint, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.activityBalance = activityBalance;
    this.btnWithdraw = btnWithdraw;
    this.navBar = navBar;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below does the attaching, so a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root itself is used here instead of being searched for; the child lookup does not
      // match the root, and this entry can never be the missing one.
      LinearLayout activityBalance = (LinearLayout) rootView;

      // The remaining lookups stop at the first null. For example, a layout lacking tv_hint and
      // tv_money reports tv_hint, and tv_money is never searched.
      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // rootView is cast a second time and passed twice, once as the root and once as
      // activityBalance.
      return new ActivityBalanceBinding((LinearLayout) rootView, activityBalance, btnWithdraw,
          navBar, tvHint, tvMoney);
    }
    // id holds the failing lookup's ID; its resource name forms the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
