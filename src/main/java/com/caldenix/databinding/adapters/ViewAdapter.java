/*
 * Data-binding adapters that let layouts set a view's visibility and selected state from boolean
 * expressions.
 */
package com.caldenix.databinding.adapters;

import android.databinding.BindingAdapter;
import android.view.View;


public final class ViewAdapter {

    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visibility) {
        // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("select")
    public static void setSelect(View view, boolean select) {
        view.setSelected(select);
    }

}
