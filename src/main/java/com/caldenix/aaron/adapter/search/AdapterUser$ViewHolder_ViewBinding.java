/*
 * Wires AdapterUser's row holder to its views. The constructor finds the icon, name and tag views
 * by ID in the row and stores them in the holder, and unbind clears them. It uses the same IDs as
 * AdapterStar's binding because both adapters share one row layout.
 */
package com.caldenix.aaron.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.details.UserIconView;

public class AdapterUser$ViewHolder_ViewBinding implements Unbinder {
    private AdapterUser.ViewHolder target;

    @UiThread
    public AdapterUser$ViewHolder_ViewBinding(AdapterUser.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails immediately when the ID is missing or the view is of another class,
        // and it names the quoted field in the error.
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", UserIconView.class);
        target.itemSearchUNicheng = Utils.findRequiredViewAsType(source, R.id.item_search_u_nicheng, "field 'itemSearchUNicheng'", TextView.class);
        target.itemSearchUTag = Utils.findRequiredViewAsType(source, R.id.item_search_u_tag, "field 'itemSearchUTag'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterUser.ViewHolder target = this.target;
        // A repeated unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIcon = null;
        target.itemSearchUNicheng = null;
        target.itemSearchUTag = null;
    }
}
