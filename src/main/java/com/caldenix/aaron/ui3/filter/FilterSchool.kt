/*
 * One filtered course entry with display helpers; each VIP helper passes price along with vip, so
 * its result depends on both fields.
 */
package com.caldenix.aaron.ui3.filter

import com.caldenix.aaron.ext.countLimit
import com.caldenix.aaron.mode.User
import com.caldenix.base.vipBGLevel
import com.caldenix.base.vipIsFreeState
import com.caldenix.base.vipState

data class FilterSchool(val cover: String, val cover_ori: String, val description: String, val free: String,
                        val hit: String?, val hit_count: String, val id: String, val price: String?, val title: String,
                        val uid: String, val user_items: User?, val vice_title: String, val vip: Int) {

    /**
     * A null hit shows as "1"; otherwise countLimit formats it.
     */
    fun hisCounts() = hit?.countLimit() ?: "1"

    /**
     * A missing user gives an empty name, never null.
     */
    fun userName() = user_items?.nicheng ?: ""

    fun vipBGLevel(): Int {
        return vip.vipBGLevel(price)
    }

    fun vipState(): String? {
        return vip.vipState(price)
    }

    fun isFreeState():Boolean{
        return vip.vipIsFreeState(price)
    }

}
