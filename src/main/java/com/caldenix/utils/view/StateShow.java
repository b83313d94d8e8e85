/*
 * Shows a full-size popup window below a given view, such as a loading or error layout, and hands
 * back an integer key that the caller later passes to dismiss. Every show call schedules the popup
 * 100 ms later on the view, so the popup may not exist yet when dismiss is called. All state is
 * static and shared by every caller: windows holds popups that were actually shown, lKey hands out
 * keys, and stopKey remembers a key dismissed too early so its delayed popup skips itself.
 */
package com.caldenix.utils.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.utils.R;

public class StateShow {

    /**
     * Holds only popups whose showAsDropDown call succeeded; dismiss removes an entry once it has
     * closed it.
     */
    private static SparseArray<PopupWindow> windows = new SparseArray<>();

    /**
     * Key of a popup dismissed before its delayed runnable ran. Only one key is kept, so a second
     * early dismiss overwrites the first; 0 means none, because keys start at 1.
     */
    private static int stopKey = 0;
    private static final int StateLoading = 1;
    private static final int StateError = 2;
    private static int state = StateLoading;
    /**
     * Next key to hand out; the key is taken before the null check in show, so even a failed call
     * uses up a number.
     */
    private static int lKey = 1;

    /**
     * @param view      显示加载窗口的view
     * @param keyLayout 加载中显示的layout
     * @return 弹出窗口唯一标示,失败时为-1
     */
    public static int showLoading(View view, int keyLayout) {
        state = StateLoading;
        return show(view, keyLayout);
    }

    /**
     * @param view      显示加载窗口的view
     * @return 弹出窗口唯一标示,失败时为-1
     */
    public static int showLoading(View view) {
        return showLoading(view, R.layout.stateshow_loading);
    }

    /**
     * 加载默认加载失败界面
     *
     * @param view     显示窗口的view
     * @param listener 重新加载回调
     * @return 弹出窗口唯一标示,失败时为-1
     */
    public static int showError(View view, final View.OnClickListener listener) {
        return showError(view, listener, R.layout.stateshow_error);
    }

    /**
     * 加载出错弹出windows加载错误显示窗口
     *
     * @param view       显示窗口的view
     * @param listener   重新加载事件回调
     * @param keyLayout  加载错误显示的layout
     * @return 弹出窗口唯一标示,失败时为-1
     */
    public static int showError(View view, final View.OnClickListener listener, int keyLayout) {
        state = StateError;
        return show(view, keyLayout, listener);
    }


    /**
     * 关闭弹出窗口;窗口尚未显示时记下标示,使其不再显示
     *
     * @param key show返回的唯一标示
     */
    public static void dismiss(int key) {
        // A negative key is the -1 that show returns on failure, so there is nothing to close or
        // remember.
        if (key < 0) {
            return;
        }
        // A key missing from windows is usually still pending, so it is recorded to stop the
        // delayed runnable from showing it.
        if (windows.indexOfKey(key) < 0) {
            stopKey = key;
        }
        PopupWindow popupWindow = windows.get(key);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The entry is removed even if the popup was no longer showing, so the map does not keep
        // closed windows.
        if (popupWindow != null) {
            windows.delete(key);
        }
    }

    /**
     * 延迟显示 弹出窗口
     *
     * @param view         显示窗口的view
     * @param keyLayout    显示的layout
     * @param reLoad       重新加载事件回调
     * @return 弹出窗口唯一标示,失败时为-1
     */
    public static int show(final View view, final int keyLayout, final View.OnClickListener reLoad) {
        final int key = lKey++;
        if (view == null||keyLayout==0) {
            return -1;
        }

        // Example: show returns 5 and dismiss(5) comes within 100 ms; stopKey becomes 5, and the
        // runnable below resets it to 0 and returns without creating a popup.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (key == stopKey) {
                    stopKey = 0;
                    return;
                }

                final Context context = view.getContext();

                int x = view.getWidth();
                int y = view.getHeight();

                // When reLoad is given, the inflated layout needs a view with id btnReload, since
                // its click listener is set without a null check.
                View contentView = LayoutInflater.from(context).inflate(keyLayout, null);
                if (reLoad != null) {
                    contentView.findViewById(R.id.btnReload).setOnClickListener(reLoad);
                }
                final PopupWindow popupWindow = new PopupWindow(contentView);
                LogUtils.i("pop:", "params:" + x + " - " + y);
                popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

                popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
                popupWindow.setAnimationStyle(R.style.AnimationHit);
                popupWindow.setFocusable(false);
                popupWindow.setIgnoreCheekPress();
                popupWindow.setOutsideTouchable(false);

                // If showing throws, the error is only printed and the key never enters windows,
                // so a later dismiss of that key just sets stopKey.
                try {
                    PopupWindowCompat.showAsDropDown(popupWindow, view, 0, 0, Gravity.BOTTOM);
                    windows.put(key, popupWindow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
        return key;
    }

    /**
     * 显示加载中的layout,失败的layout,等需显示的layout界面
     *
     * @param view      显示加载窗口的view
     * @param keyLayout 显示的layout
     * @return 弹出窗口唯一标示,失败时为-1
     */
    public static int show(View view, final int keyLayout) {
        return show(view, keyLayout, null);
    }

}
