/*
 * Wires AdapterElegant's row holder to its views. The constructor finds each of the four views by
 * ID inside the row and stores it in the matching holder field, and unbind clears those fields
 * again. ButterKnife.bind in the holder's constructor looks up this class by its name.
 */
package com.caldenix.aaron.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.caldenix.aaron.R;

public class AdapterElegant$ViewHolder_ViewBinding implements Unbinder {
    private AdapterElegant.ViewHolder target;

    @UiThread
    public AdapterElegant$ViewHolder_ViewBinding(AdapterElegant.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the ID is absent from the row or the view has another type,
        // and the quoted field name is put into that error message.
        target.itemSearchECover = Utils.findRequiredViewAsType(source, R.id.item_search_e_cover, "field 'itemSearchECover'", SimpleDraweeView.class);
        target.itemSearchETitle = Utils.findRequiredViewAsType(source, R.id.item_search_e_title, "field 'itemSearchETitle'", TextView.class);
        target.itemSearchENicheng = Utils.findRequiredViewAsType(source, R.id.item_search_e_nicheng, "field 'itemSearchENicheng'", TextView.class);
        target.item_search_e_study = Utils.findRequiredViewAsType(source, R.id.item_search_e_study, "field 'item_search_e_study'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterElegant.ViewHolder target = this.target;
        // A second unbind throws, since the target reference is dropped before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemSearchECover = null;
        target.itemSearchETitle = null;
        target.itemSearchENicheng = null;
        target.item_search_e_study = null;
    }
}
