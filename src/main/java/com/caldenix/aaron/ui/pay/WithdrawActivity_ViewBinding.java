/*
 * Binds a WithdrawActivity layout: the nav bar, account and hint texts, the amount input, a ripple
 * view and two request buttons. Only the confirm button gets a listener, and it calls the
 * activity's no-argument onClick, so the handler never sees which view was tapped. The confirm and
 * decline buttons are stored as plain View without a type check. All lookups are required, so a
 * missing id fails during construction. unbind clears every bound field once, detaches the confirm
 * listener and throws if called again.
 */
package com.caldenix.aaron.ui.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.tiao.R;
import com.caldenix.aaron.widget.Navbar;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View btnRequestWithdrawView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The nav bar id is resolved from com.live.tiao.R, the imported R class, and every other id from
   * com.caldenix.aaron.R.
   */
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // This lookup uses the imported R class, so its id must exist in that package's resources.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", Navbar.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.rippleView = Utils.findRequiredView(source, com.caldenix.aaron.R.id.rippleView, "field 'rippleView'");
    target.etMoney = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    view = Utils.findRequiredView(source, com.caldenix.aaron.R.id.btn_request_withdraw, "field 'btnRequestWithdraw' and method 'onClick'");
    // The confirm button is assigned uncast, so the activity's field must be declared as View.
    target.btnRequestWithdraw = view;
    // Keeping this reference lets unbind reach the view after the activity's field is nulled.
    btnRequestWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view argument is passed, matching the activity's onClick that takes no parameters.
        target.onClick();
      }
    });
    // The decline button is bound without a listener, so any reaction to it must be set up by the
    // activity itself.
    target.btnRequestWithdrawNo = Utils.findRequiredView(source, com.caldenix.aaron.R.id.btn_request_withdraw_no, "field 'btnRequestWithdrawNo'");
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a repeated unbind hit the exception above.
    this.target = null;

    target.navBar = null;
    target.tvAccount = null;
    target.rippleView = null;
    target.etMoney = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.btnRequestWithdraw = null;
    target.btnRequestWithdrawNo = null;

    // The listener is removed only after the fields are cleared, using the reference kept here.
    btnRequestWithdrawView.setOnClickListener(null);
    btnRequestWithdrawView = null;
  }
}
