/*
 * Wires a BalanceActivity layout: it binds the balance text, hint text, root layout and nav bar,
 * and sends withdraw-button taps to the activity's onClick. Every lookup is required, so a missing
 * id fails during construction. The button view is also kept in a field of this class, so unbind
 * can remove its listener after clearing the activity's fields. A second unbind throws.
 */
package com.caldenix.aaron.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View btnWithdrawView;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The button is looked up once as a plain view and then cast to Button, so the same view
    // object can both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so onClick can check which control fired.
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.activityBalance = Utils.findRequiredViewAsType(source, R.id.activity_balance, "field 'activityBalance'", LinearLayout.class);
    // The nav bar id comes from the com.live.tiao R class, not the com.caldenix.aaron one used for
    // the other ids.
    target.navbar = Utils.findRequiredViewAsType(source, com.live.tiao.R.id.nav_bar, "field 'navbar'", Navbar.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // Clearing target first below makes this guard reject any later unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.btnWithdraw = null;
    target.tvHint = null;
    target.activityBalance = null;
    target.navbar = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
