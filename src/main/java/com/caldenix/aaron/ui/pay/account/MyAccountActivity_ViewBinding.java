/*
 * Binds an account activity's money and hint text views, navigation bar and recycler view to its
 * fields, and nulls them again on unbind. The constructor looks each view up once under a root
 * view. After the first unbind the stored target is null, so a second call throws.
 */
package com.caldenix.aaron.ui.pay.account;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set or every
   * required lookup fails.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.navbar = Utils.findRequiredViewAsType(source, com.live.tiao.R.id.nav_bar, "field 'navbar'", Navbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.live.tiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes this binding single-use; the fields are
    // nulled through the local copy.
    this.target = null;

    target.tvMoney = null;
    target.tvHint = null;
    target.navbar = null;
    target.recyclerView = null;
  }
}
