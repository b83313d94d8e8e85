// Stand-in for XPopup (com.lxj.xpopup), which is not served: a popup is a full-window view added over the activity's
// content (with a dimmed background unless turned off). The first show() builds its content and
// calls onCreate(); dismiss() removes it and calls onDismiss(). Back and a touch outside the
// content dismiss it unless turned off.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The largest width of the content, 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** The view that holds the content; touches outside it count as outside the popup. */
    protected abstract ViewGroup getPopupContentView();

    /** Places the content container in this view. */
    protected abstract void initPopupContent();

    /** Inflates getImplLayoutId() into the content container. */
    protected void addInnerContent() {
        if (getImplLayoutId() == 0) return;
        ViewGroup container = getPopupContentView();
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
        container.addView(content);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            initPopupContent();
            addInnerContent();
            created = true;
            onCreate();
        }
        // The dim is set at once with no fade, and popupAnimation is never read, whereas XPopup
        // animates the shadow and the content in and out.
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7f000000 : 0x00000000);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showing = true;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            ViewGroup content = getPopupContentView();
            content.getGlobalVisibleRect(rect);
            boolean inside = rect.contains((int) event.getRawX(), (int) event.getRawY());
            if (!inside && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
