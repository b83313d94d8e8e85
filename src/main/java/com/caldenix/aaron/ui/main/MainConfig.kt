/*
 * Forwards onCreate and onDestroy to TvManage.instance and controls a view through a "showRedIdol"
 * flag kept in SPUtils.
 */
package com.caldenix.aaron.ui.main

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.welranix.adapter.utils.visiable
import com.caldenix.aaron.video.tv.TvManage

object MainConfig {

    fun onCreate() {
        TvManage.instance.onCreate()
    }

    fun onDestroy() {
        TvManage.instance.onDestroy()
    }

    fun showRedIdol(view: View) {
        // Defaults to true, so the view shows until closeRedIdol stores false.
        val red = SPUtils.getInstance().getBoolean("showRedIdol", true)
        visiable(view, red)
    }

    fun closeRedIdol(view: View) {
        if (view.visibility == View.VISIBLE) {
            SPUtils.getInstance().put("showRedIdol", false)
            visiable(view, false)
        }
    }

}
