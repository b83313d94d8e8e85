/*
 * Static shortcuts that build, configure and show dialogs in one chain. One shows a list through c
 * and the others show a prompt through b. The interface a carries an int index back to the caller.
 */
package com.qiyukf.unicorn.widget.a;

import android.content.Context;

/**
 * 快捷弹窗操作。
 */
public final class e {

    public interface a {

        void a(int index);
    }

    /**
     * 在弹窗中显示多个列表项。
     */
    public static void a(Context context, CharSequence header, CharSequence[] items, a listener) {
        // An empty array returns with no dialog; c.b() needs at least one row to have set its
        // first divider.
        if (items.length == 0) {
            return;
        }

        ((c) new c(context).a().a(header).a(items).a(true).a(listener)).b();
    }

    /**
     * 简单的提示。
     */
    public static void a(Context context, String text, a listener) {
        // Delegates with null cancel and submit texts, and with canceledOnTouchOutside set to
        // true.
        a(context, text, null, null, true, listener);
    }

    /**
     * 确认（取消）提示。
     */
    public static void a(Context context,
                         String text,
                         CharSequence cancelText,
                         CharSequence submitText,
                         boolean canceledOnTouchOutside,
                         a listener) {
        ((b) new b(context).a().a(text).a(cancelText, submitText).a(canceledOnTouchOutside).a(listener)).b();
    }
}
