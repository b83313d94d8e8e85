/*
 * Butter Knife binding for the search details row holder. The constructor finds the title text,
 * the nested list and the "more" text inside the row view and stores them on the holder. unbind
 * clears those fields and can run only once.
 */
package com.caldenix.aaron.adapter.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;

public class DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsAdapter.ViewHolder target;

  public DetailsAdapter$ViewHolder_ViewBinding(DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemSearchTitle = Utils.findRequiredViewAsType(source, R.id.item_search_title, "field 'itemSearchTitle'", TextView.class);
    target.itemSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_search_recyclerview, "field 'itemSearchRecyclerview'", RecyclerView.class);
    target.itemSearchMore = Utils.findRequiredViewAsType(source, R.id.item_search_more, "field 'itemSearchMore'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchTitle = null;
    target.itemSearchRecyclerview = null;
    target.itemSearchMore = null;
  }
}
