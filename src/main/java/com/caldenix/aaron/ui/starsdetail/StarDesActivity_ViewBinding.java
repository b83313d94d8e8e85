/*
 * Binds a list activity's navigation bar and recycler view to its fields and nulls them on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.caldenix.aaron.ui.starsdetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.tiao.R;
import com.caldenix.aaron.widget.Navbar;

public class StarDesActivity_ViewBinding implements Unbinder {
  private StarDesActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must be set before binding.
   */
  public StarDesActivity_ViewBinding(StarDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarDesActivity_ViewBinding(StarDesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // requested type.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", Navbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.recyclerView = null;
  }
}
