/*
 * Binds the activity_withdraw layout. inflate builds the view tree, and bind looks up eleven
 * required children under the LinearLayout root and keeps them in public final fields, so callers
 * reach each view without further lookups. A binding is returned only when every lookup succeeds.
 * Otherwise bind throws NullPointerException naming the first id that was not found.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout activityWithdraw;

  @NonNull
  public final ImageButton btnRequestWithdraw;

  @NonNull
  public final ImageButton btnRequestWithdrawNo;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final ImageView navItemRightImg;

  @NonNull
  public final RelativeLayout rippleView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvMoneyTitle;

  /**
   * The constructor is private, so instances come only from bind, which reaches this call only
   * after every argument was found non-null.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWithdraw, @NonNull ImageButton btnRequestWithdraw,
      @NonNull ImageButton btnRequestWithdrawNo, @NonNull EditText etMoney,
      @NonNull Navbar navBar, @NonNull ImageView navItemRightImg,
      @NonNull RelativeLayout rippleView, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvMoneyTitle) {
    this.rootView = rootView;
    this.activityWithdraw = activityWithdraw;
    this.btnRequestWithdraw = btnRequestWithdraw;
    this.btnRequestWithdrawNo = btnRequestWithdrawNo;
    this.etMoney = etMoney;
    this.navBar = navBar;
    this.navItemRightImg = navItemRightImg;
    this.rippleView = rippleView;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvMoneyTitle = tvMoneyTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false); the parent only supplies LayoutParams. Attaching
    // happens by hand next, so true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout activityWithdraw = (LinearLayout) rootView;

      id = R.id.btn_request_withdraw;
      // findChildViewById is generic, so the type check happens on assignment: a view with this id
      // but an incompatible type throws ClassCastException, not the missing-view
      // NullPointerException.
      ImageButton btnRequestWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWithdraw == null) {
        break missingId;
      }

      id = R.id.btn_request_withdraw_no;
      ImageButton btnRequestWithdrawNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWithdrawNo == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nav_item_right_img;
      ImageView navItemRightImg = ViewBindings.findChildViewById(rootView, id);
      if (navItemRightImg == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RelativeLayout rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, with both tv_account and tv_hint2 missing, the message names
      // tv_account.
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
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

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned views, so no field of the new
      // binding is null.
      return new ActivityWithdrawBinding((LinearLayout) rootView, activityWithdraw,
          btnRequestWithdraw, btnRequestWithdrawNo, etMoney, navBar, navItemRightImg, rippleView,
          tvAccount, tvAccountTitle, tvHint1, tvHint2, tvMoneyTitle);
    }
    // id still holds the value set just before the failing break. getResourceName turns it into a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
