package com.caldenix.aaron.msg

import com.caldenix.aaron.event.UpdateUnReadMsg
import com.caldenix.aaron.tools.MLiveData

class MsgManager {

    companion object {
        var unReadMsg: UpdateUnReadMsg = UpdateUnReadMsg()
        var liveUnread: MLiveData<UpdateUnReadMsg> = MLiveData()

        fun updateUnread() {
            liveUnread.setValue(unReadMsg)
        }
    }
}
