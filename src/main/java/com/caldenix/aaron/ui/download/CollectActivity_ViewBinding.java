/*
 * Fills the navigation bar, tab strip and pager fields of a CollectActivity with views found by
 * id, and sets them back to null on unbind. The lookups run in the constructor, so the layout must
 * already be inflated. A second unbind throws.
 */
package com.caldenix.aaron.ui.download;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.tiao.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.widget.Navbar;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Searches the activity's whole window from its decor view, so setContentView must already have
   * run or the first lookup throws.
   */
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", Navbar.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.smartTab = null;
    target.viewPager = null;
  }
}
