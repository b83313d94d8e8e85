/*
 * Binds each discovered casting device to a list row, showing its display name and a connected
 * marker taken from TvManage, and passes the tapped device to the callback.
 */
package com.caldenix.aaron.video.tv

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R

/**
 * Lists the discovered TV devices and reports the clicked one to [callback].
 */
class TvAdapter(val callback: ((LelinkServiceInfo) -> Unit)) :
    BaseAdapter<LelinkServiceInfo>(R.layout.dialog_bottom_tv_item) {
    override fun convert(helper: BaseHolder, item: LelinkServiceInfo) {
        helper.setText(R.id.tv_item, getName(item))
        // The connected marker is read from TvManage only when the row is bound, so it reflects
        // the connection state at that moment.
        helper.setVisible(
            R.id.tvConnect,
            TvManage.instance.isConnectState(item)
        )
        helper.itemView.setOnClickListener {
            callback(item)
        }
    }

    /**
     * Uses the device IP when the name is null or empty.
     */
    fun getName(item: LelinkServiceInfo): String =
        if (item.name.isNullOrEmpty()) item.ip else item.name
}
