/*
 * A view contract for account binding: it loads BindData and is told whether binding or removing a
 * binding succeeded or failed.
 */
package com.caldenix.aaron.ui.login

import com.caldenix.aaron.mode.login.BindData
import com.caldenix.utils.mvp.LoadDataV

interface AccoutBindView : LoadDataV<BindData> {
    fun onBindSuccess()
    fun onBindError(msg: String)
    fun onDeleteBindSuccess()
    fun onDeleteBindError(msg: String)
}
