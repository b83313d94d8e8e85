/*
 * Binds the activity_my_account layout: the root LinearLayout, exposed as activityBalance, plus a
 * pay record frame, the my_account text, a navigation bar, a list and the tv_hint, tv_hint_1 and
 * tv_money texts. inflate creates the layout and passes its root to bind. bind takes the root
 * itself for activityBalance and then looks up six children in order. If any of them is missing,
 * it throws an exception naming the first one. getRoot and activityBalance return the same
 * LinearLayout.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBalance;

  @NonNull
  public final FrameLayout flPayRecord;

  @NonNull
  public final TextView myAccount;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvMoney;

  private ActivityMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBalance, @NonNull FrameLayout flPayRecord,
      @NonNull TextView myAccount, @NonNull Navbar navBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHint, @NonNull TextView tvHint1, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.activityBalance = activityBalance;
    this.flPayRecord = flPayRecord;
    this.myAccount = myAccount;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params. The
    // addView below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens for activityBalance; the root is used as it is. A root that is not a
      // LinearLayout throws ClassCastException here, before any id is assigned.
      LinearLayout activityBalance = (LinearLayout) rootView;

      id = R.id.fl_pay_record;
      FrameLayout flPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (flPayRecord == null) {
        break missingId;
      }

      id = R.id.my_account;
      TextView myAccount = ViewBindings.findChildViewById(rootView, id);
      if (myAccount == null) {
        break missingId;
      }

      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The id constant is taken from the com.lxj.xpopupext R class. The layout's list must carry
      // that id for the lookup to succeed.
      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // tv_hint_1 is a separate id from tv_hint, and both must be present. If only tv_hint_1 is
      // missing, fl_pay_record through tv_hint are found first and the exception names tv_hint_1.
      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // rootView is cast again and passed next to activityBalance, so the two fields refer to one
      // object.
      return new ActivityMyAccountBinding((LinearLayout) rootView, activityBalance, flPayRecord,
          myAccount, navBar, recyclerView, tvHint, tvHint1, tvMoney);
    }
    // getResourceName turns the id of the first missing view into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
