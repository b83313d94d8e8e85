/*
 * Inflates the idol list layout and returns false from getThemeMode; initUI then passes true to
 * the payView's setData and fires the Track.idol7 call.
 */
package com.caldenix.aaron.ui3.idols

import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolListActivityBinding
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui3.base.BaseActivityBinding

class IdolListActivity : BaseActivityBinding<IdolListActivityBinding>() {

    override fun bindLayout(): Int = R.layout.idol_list_activity

    override fun getThemeMode(): Boolean = false

    override fun initUI() {

        // 显示支付界面
        findViewById<TaskIdolFreeViewPay>(R.id.payView).setData(true)
        Track.idol7()
    }
}
