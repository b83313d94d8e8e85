/*
 * Implements Android ComponentCallbacks by logging a message on each configuration change and each
 * low-memory notice; it keeps the given Context and takes no other action.
 */
package com.caldenix.aaron.cache;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import com.caldenix.aaron.utils.LogUtils;

public class MYCallback implements ComponentCallbacks {
    private Context context;
    public MYCallback(Context context) {
        this.context=context;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.i("内存优化 配置");
    }

    @Override
    public void onLowMemory() {
        LogUtils.i("内存优化 回调");

    }
}
