/*
 * Binds the navigation bar, history list, selection layout, selection control and empty-state view
 * of a HistoryActivity by id, and nulls them on unbind. Three of them are taken as plain View, so
 * only their presence is checked and not their type.
 */
package com.caldenix.aaron.ui.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first or the
   * first lookup throws.
   */
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.historyNavBar = Utils.findRequiredViewAsType(source, R.id.history_nav_bar, "field 'historyNavBar'", Navbar.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.yyl_history_select_layout = Utils.findRequiredView(source, R.id.yyl_history_select_layout, "field 'yyl_history_select_layout'");
    target.yyl_history_select = Utils.findRequiredView(source, R.id.yyl_history_select, "field 'yyl_history_select'");
    target.llEmpty = Utils.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
  }

  @Override
  public void unbind() {
    // Reading and clearing target before the fields makes a second unbind throw instead of quietly
    // doing nothing.
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyNavBar = null;
    target.historyRecyclerView = null;
    target.yyl_history_select_layout = null;
    target.yyl_history_select = null;
    target.llEmpty = null;
  }
}
