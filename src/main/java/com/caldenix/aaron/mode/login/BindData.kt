package com.caldenix.aaron.mode.login

/**
 *
 * desc  : 绑定的数据
 *
 */
data class BindData(
        val phone: BindItem?,
        val qq: BindItem?,
        val weibo: BindItem?,
        val weixin: BindItem?
)
