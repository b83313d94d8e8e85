package com.caldenix.aaron.ui3.base

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Tab item that supplies a title and selected and unselected icon resources to the tab layout.
 */
data class TabEntity(
    val title: String,
    val selectedIcon: Int,
    val unSelectedIcon: Int
) : CustomTabEntity {

    /**
     * Title-only tab; both icons are 0.
     */
    constructor(title: String): this(title, 0, 0)

    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unSelectedIcon
}
