// Stand-in for the VCamera SDK's com.yixia.videoeditor.adapter.UtilityAdapter (the native filter
// engine of Yixia's recorder SDK, not served; an encoder is a device here): there is no filter
// pass running, so its progress query answers that nothing is left (100 %).
package com.yixia.videoeditor.adapter;

public final class UtilityAdapter {

    private UtilityAdapter() {
    }

    public static int FilterParserInfo(int mode) {
        return 100;
    }
}
