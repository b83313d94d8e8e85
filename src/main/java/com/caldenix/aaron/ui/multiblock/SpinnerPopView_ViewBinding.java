/*
 * Fills SpinnerPopView's list field from the popup's inflated content view, which is the root
 * given to ButterKnife.bind. There is no window-based constructor, because a popup has no activity
 * window to search. unbind nulls the field and throws if it is called twice.
 */
package com.caldenix.aaron.ui.multiblock;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;

public class SpinnerPopView_ViewBinding implements Unbinder {
  private SpinnerPopView target;

  public SpinnerPopView_ViewBinding(SpinnerPopView target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.spinner_menu_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpinnerPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
