/*
 * Receives scroll offsets, small-view clicks and mini-scale state changes from
 * RecyclerViewMultiHeader.
 */
package com.valletor.multiview;

public interface OnVideoSmallCallBack {
    void onScrollChanged(int scrollY);

    void onClickSmall(RecyclerViewMultiHeader mRvMulti);

    void changeMiniScaleState(RecyclerViewMultiHeader mRvMulti, boolean hasScrollLib);
}
