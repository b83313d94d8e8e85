/*
 * Binds a list activity's progress, error and empty views, navigation bar, recycler view and side
 * scroller, and wires the reload button to a click handler on the activity. The button is kept
 * only in this binding, so unbind can detach its listener after nulling the activity's fields.
 * Unbind can run once.
 */
package com.caldenix.aaron.ui.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.tiao.R;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.slidebar.BubbleScroller;

public class SuperStarActivity_ViewBinding implements Unbinder {
  private SuperStarActivity target;

  /**
   * The reload button found in the constructor; the activity has no field for it, and unbind needs
   * it to remove the listener.
   */
  private View view2131296387;

  public SuperStarActivity_ViewBinding(SuperStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperStarActivity_ViewBinding(final SuperStarActivity target, View source) {
    this.target = target;

    View view;
    // These three are bound as plain View, so only the presence check applies, with no type check.
    target.rlProgress = Utils.findRequiredView(source, R.id.rlProgress, "field 'rlProgress'");
    target.rlError = Utils.findRequiredView(source, com.caldenix.aaron.R.id.rlError, "field 'rlError'");
    target.llEmpty = Utils.findRequiredView(source, com.caldenix.aaron.R.id.llEmpty, "field 'llEmpty'");
    target.tvNavbar = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.tv_navbar, "field 'tvNavbar'", Navbar.class);
    target.superstarRecyclerview = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.superstar_recyclerview, "field 'superstarRecyclerview'", RecyclerView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.sidebar, "field 'sidebar'", BubbleScroller.class);
    view = Utils.findRequiredView(source, R.id.btnReload, "method 'onClick'");
    view2131296387 = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, which unbind sets to
        // null; removing the listener in unbind is what stops further calls.
        target.onClickStar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.rlError = null;
    target.llEmpty = null;
    target.tvNavbar = null;
    target.superstarRecyclerview = null;
    target.sidebar = null;

    // Detaching the listener drops the inner class, and with it the button's reference to the
    // activity.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
