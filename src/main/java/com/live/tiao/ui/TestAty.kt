/*
 * Bare activity that only shows layout_test and sets up no views or listeners.
 */
package com.live.tiao.ui

import android.os.Bundle

import com.live.tiao.R
import com.caldenix.aaron.ui.base.BaseActivity

class TestAty  : BaseActivity(){
    override fun initContentView(): Int {
        return R.layout.layout_test
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
    }
}
