/*
 * Wires AdapterSchool's row holder to its views. The constructor looks up the cover, title, name
 * and study views by ID in the row and assigns them to the holder, plus the price view. unbind
 * nulls all five fields again, and it is reached through the ButterKnife.bind call in the holder's
 * constructor.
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

public class AdapterSchool$ViewHolder_ViewBinding implements Unbinder {
    private AdapterSchool.ViewHolder target;

    @UiThread
    public AdapterSchool$ViewHolder_ViewBinding(AdapterSchool.ViewHolder target, View source) {
        this.target = target;

        // Each typed lookup fails immediately when the ID is missing or the view has a different
        // class, and it names the quoted field in the error.
        target.itemSearchSCover = Utils.findRequiredViewAsType(source, R.id.item_search_s_cover, "field 'itemSearchSCover'", SimpleDraweeView.class);
        target.itemSearchSTitle = Utils.findRequiredViewAsType(source, R.id.item_search_s_title, "field 'itemSearchSTitle'", TextView.class);
        target.itemSearchSNicheng = Utils.findRequiredViewAsType(source, R.id.item_search_s_nicheng, "field 'itemSearchSNicheng'", TextView.class);
        target.itemSearchSStudy = Utils.findRequiredViewAsType(source, R.id.item_search_s_study, "field 'itemSearchSStudy'", TextView.class);
        // The price view is fetched without a type check because the holder keeps it as a plain
        // View and only toggles its visibility.
        target.tv_price = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterSchool.ViewHolder target = this.target;
        // Calling unbind twice throws here, since the target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemSearchSCover = null;
        target.itemSearchSTitle = null;
        target.itemSearchSNicheng = null;
        target.itemSearchSStudy = null;
        target.tv_price = null;
    }
}
