/*
 * Binds the VIP header card from the shared UserStorage instance. When a user is logged in, it
 * shows the stored user's icon, name and VIP tip; otherwise it shows placeholder text, the tip
 * from UserVip and an initial icon. The buy image's drawable level shows the state, and both the
 * details button and the buy image lead to the VIP screen through RouterApp.
 */
package com.caldenix.aaron.ui.multiblock.adaptervip

import android.widget.ImageView
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.mode.UserVip
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.view.details.UserIconView

class BlockVipUserInfo(val lData: LinkData) : VAdapter() {

    override fun getLayoutId(position: Int): Int = R.layout.layout_block_vip_userinfo

    override fun bindData(holder: BaseHolder?, position: Int) {
        holder ?: return
        val storage = UserStorage.getInstance()
        val bVip = holder.getView<ImageView>(R.id.userVipBuy)
        // The level picks the buy image state: 0 when logged out, 1 when logged in without VIP, 2
        // when logged in with VIP.
        if (storage.isLogin) {
            holder.getView<UserIconView>(R.id.userIcon).setData(storage.user)
            holder.getView<TextView>(R.id.userName).text = storage.user?.nichengIcon
            holder.getView<TextView>(R.id.userVipTip).text = storage.user?.vip_item?.vipTip
            if (storage.isVip()) {
                bVip.setImageLevel(2)
            } else
                bVip.setImageLevel(1)
        } else {
            holder.getView<UserIconView>(R.id.userIcon).setInit()
            holder.getView<TextView>(R.id.userName).text = "未登录"
            holder.getView<TextView>(R.id.userVipTip).text = UserVip.getVipTip1()
            bVip.setImageLevel(0)
        }
        holder.setOnClickView(R.id.vipDetails) {
            RouterApp.startVipActivity(it.context, lData.where)
        }
        bVip?.setOnClickListener {
            // Login state is read again at click time, so a login made after binding counts. The
            // VIP screen opens only when loginCheck returns false.
            val storage = UserStorage.getInstance()
            if (!storage.loginCheck(it.context)) {
                RouterApp.startVipActivity(it.context, lData.where)
            }
        }
    }
}
