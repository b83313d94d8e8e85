// Stand-in for XPopup (com.lxj.xpopup), which is not served: a popup whose content spans the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    private FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        bottomPopupContainer.setClickable(true);
    }

    @Override
    protected ViewGroup getPopupContentView() {
        return bottomPopupContainer;
    }

    @Override
    protected void initPopupContent() {
        // There is no drag to close here, unlike XPopup's BottomPopupView, whose content can be
        // dragged down to dismiss it.
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
