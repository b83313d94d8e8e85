// Stand-in for Magic Window mLink's com.zxinsight.mlink.MLinkCallback (closed SDK, not served): the
// callback a deep link's parameters are handed to.
package com.zxinsight.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {
    void execute(Map<String, String> paramMap, Uri uri, Context context);
}
