// Stand-in for UMeng Share's com.umeng.socialize.media.WBShareCallBackActivity (closed SDK, not
// served): the activity Weibo returns a share result to. No Weibo app is here to return one, so
// it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
