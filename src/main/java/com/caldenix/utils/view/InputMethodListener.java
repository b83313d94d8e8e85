/*
 * Tracks whether the soft keyboard is shown by comparing the root view's height with the window's
 * visible frame on each global layout pass. It registers itself on construction, and canBack lets
 * a back handler close an open keyboard first.
 */
package com.caldenix.utils.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.caldenix.aaron.utils.InputMethodUtils;

public class InputMethodListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private boolean isSoftKeyboardOpened;
    View root;
    public InputMethodListener(View root){
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    @Override
    public void onGlobalLayout() {
        if (root == null)
            return;
        //获取当前界面可视部分
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);

        //获取屏幕的高度
        int screenHeight =root.getRootView().getHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        int heightDifference = screenHeight - (r.bottom - r.top);
        // A gap over 100px counts as open and a gap under 100px as closed; exactly 100 changes
        // nothing. The flag flips only on a transition.
        if (!isSoftKeyboardOpened && heightDifference > 100) {
            isSoftKeyboardOpened = true;
            setKeyBoardState(true);
        } else if (isSoftKeyboardOpened && heightDifference < 100) {
            isSoftKeyboardOpened = false;
            setKeyBoardState(false);
        }

    }

    //界面外的人可以执行的操作：如果键盘打开，则先马上关闭键盘，如果没有显示键盘，则交给父类处理
    public boolean canBack() {
        // Returns true when the keyboard was open, meaning this back press was used to hide it.
        if (isSoftKeyboardOpened) {
            InputMethodUtils.hideSoftInput(root);
            isSoftKeyboardOpened = false;
            return true;
        } else
            return false;

    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    private void setKeyBoardState(boolean showing) {
    }

}
