/*
 * Wires AdapterTag's row holder to its single tag text view. The constructor looks it up by ID in
 * the row, and unbind nulls it; ButterKnife.bind in the holder constructor reaches this class.
 */
package com.caldenix.aaron.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;

public class AdapterTag$ViewHolder_ViewBinding implements Unbinder {
    private AdapterTag.ViewHolder target;

    @UiThread
    public AdapterTag$ViewHolder_ViewBinding(AdapterTag.ViewHolder target, View source) {
        this.target = target;

        // Fails at once if the row lacks this ID or the view is not a TextView.
        target.itemSearchTTag = Utils.findRequiredViewAsType(source, R.id.item_search_t_tag, "field 'itemSearchTTag'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterTag.ViewHolder target = this.target;
        // A second unbind throws, since the target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemSearchTTag = null;
    }
}
