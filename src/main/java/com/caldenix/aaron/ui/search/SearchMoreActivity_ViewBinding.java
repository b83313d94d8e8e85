/*
 * Binds a search-results activity's navigation bar, recycler view and status view into its fields,
 * and nulls them on unbind, which may run once per binding.
 */
package com.caldenix.aaron.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.view.StatusView2;

public class SearchMoreActivity_ViewBinding implements Unbinder {
  private SearchMoreActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must be set before this
   * runs.
   */
  public SearchMoreActivity_ViewBinding(SearchMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMoreActivity_ViewBinding(SearchMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type, so a layout mismatch fails at bind time rather than as a later null.
    target.searchMoreNavbar = Utils.findRequiredViewAsType(source, R.id.search_more_navbar, "field 'searchMoreNavbar'", Navbar.class);
    target.searchMoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_more_recyclerview, "field 'searchMoreRecyclerview'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, com.live.tiao.R.id.statusView, "field 'statusView'", StatusView2.class);
  }

  @Override
  public void unbind() {
    SearchMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchMoreNavbar = null;
    target.searchMoreRecyclerview = null;
    target.statusView = null;
  }
}
