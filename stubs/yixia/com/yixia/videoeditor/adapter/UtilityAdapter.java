// Stand-in for the Yixia (VCamera) recorder's com.yixia.videoeditor.adapter.UtilityAdapter (closed
// native library, not served). Its native encoder is not here; FilterParserInfo reports the progress
// of a filter run, and with no encoder running there is none.
package com.yixia.videoeditor.adapter;

public class UtilityAdapter {
    public static int FilterParserInfo(int mode) {
        return 0;
    }
}
