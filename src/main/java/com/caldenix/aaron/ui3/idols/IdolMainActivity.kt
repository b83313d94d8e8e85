/*
 * Activity that only sets idol_main_activity as its content on creation and holds no other state
 * or logic.
 */
package com.caldenix.aaron.ui3.idols

import android.os.Bundle
import com.welranix.adapter.base.BaseAppActivity
import com.caldenix.aaron.R

class IdolMainActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.idol_main_activity)

    }

}
