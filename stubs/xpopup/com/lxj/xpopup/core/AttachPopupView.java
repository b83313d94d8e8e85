// Stand-in for XPopup (com.lxj.xpopup), which is not served: a popup whose content opens next to its anchor view
// (popupInfo.atView), on the side of popupInfo.popupPosition (below by default), kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    private FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        attachPopupContainer.setClickable(true);
    }

    @Override
    protected ViewGroup getPopupContentView() {
        return attachPopupContainer;
    }

    @Override
    protected void initPopupContent() {
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        Rect at = new Rect();
        anchor.getGlobalVisibleRect(at);
        int[] self = new int[2];
        getLocationOnScreen(self);
        at.offset(-self[0], -self[1]);
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        // With no position set, the stub always opens below, where XPopup picks above or below by
        // the room around the anchor.
        PopupPosition position = popupInfo.popupPosition == null ? PopupPosition.Bottom : popupInfo.popupPosition;
        int x;
        int y;
        switch (position) {
            case Top:
                x = at.right - w;
                y = at.top - h;
                break;
            case Left:
                x = at.left - w;
                y = at.top;
                break;
            case Right:
                x = at.right;
                y = at.top;
                break;
            default:
                x = at.right - w;
                y = at.bottom;
                break;
        }
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        attachPopupContainer.layout(x, y, x + w, y + h);
    }
}
