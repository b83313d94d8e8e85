/*
 * Forwards info logs straight to android.util.Log with the same tag and message.
 */
package com.caldenix.aaron.tools;

import android.util.Log;

/**
 * Short log calls of the older screens.
 */
public class L {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
