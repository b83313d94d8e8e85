/*
 * Subclasses the Umeng share callback activity under this app's package, adding no behavior.
 */
package com.caldenix.aaron;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

//微博分享 回调接口

}
