/*
 * Puts plain text on the system clipboard.
 */
package com.caldenix.aaron.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板的工具类
 */
public class ClipboardUtils {

    public static void copy(Context context, String text) {
        if (context == null || text == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null context, null text or missing ClipboardManager does nothing; "text" is only the
        // clip's label.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
