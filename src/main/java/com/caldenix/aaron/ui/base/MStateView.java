/*
 * Deprecated StateView subclass that supplies its own state layout and loading, error and empty
 * view ids, plus optional text for the empty state.
 */
package com.caldenix.aaron.ui.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldenix.utils.R;

@Deprecated
public class MStateView extends StateView {
    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // When no empty text was set, the layout's own text is left as it is.
        if (emptyText!=null){
            holder.setText(R.id.tvEmpty,emptyText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_state_view;
    }

    @Override
    protected int getProgressViewId() {
        return R.id.loading;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.error;
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.empty;
    }

    private CharSequence emptyText;

    /**
     * Takes effect the next time convert binds the holder.
     */
    public void setEmptyText(CharSequence emptyText) {
        this.emptyText = emptyText;
    }
}
