/*
 * Provides an image button that shows a live session's state and acts on taps. bindData picks the
 * drawable by comparing the current time with the start and stop times and by checking the
 * reservation flag, and it stores the choice in img. The click listener then dispatches on img, so
 * a tap does nothing useful until bindData has run. Reserving sends a request through the host
 * activity and switches the button to the reserved image locally.
 */
package com.live.tiao.live

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.live.tiao.LiveData
import com.live.tiao.R
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.widget.HintDialog
import com.caldenix.utils.RouterBase

class LiveBtn:ImageView{
    /**
     * Starts as an empty LiveData whose empty id makes every click return early until bindData
     * replaces it.
     */
    var mData=LiveData()
    private val hit by lazy { HintDialog(context).set("预约成功", "打开推送就能在直播开始时 收到跳跳的提醒哦～", "朕已知晓") }
    /**
     * Holds the drawable id last set, which is both the shown state and the key the click listener
     * dispatches on.
     */
    var img = 0
    /**
     * Resolves the host BaseActivity directly or one ContextWrapper level down, otherwise null.
     * When it is null, reservation skips the request but still shows the dialog and the reserved
     * image.
     */
    val aty by lazy { if(context is BaseActivity){ context as BaseActivity }else if(context is ContextWrapper){ val cw=context as ContextWrapper; if(cw.baseContext is BaseActivity){ cw.baseContext as BaseActivity }else null }else null }

    init {
        setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mData.id.isEmpty()) return
                // Only the not-reserved and live images react to a tap, and the reserved and ended
                // images ignore it.
                when(img){
                    R.drawable.img_btn_live0 -> reservation()
                    R.drawable.img_btn_live2 -> RouterBase.startOnlineActivity(context,mData.id)
                }
            }

        })
    }
    constructor(context: Context?):super(context)
    constructor(context: Context?,attr: AttributeSet?):super(context,attr)
    constructor(context: Context?,attr: AttributeSet?,defStyle:Int):super(context,attr,defStyle)
    constructor(context: Context?,attr: AttributeSet?,defStyle:Int,defStyleRes:Int):super(context,attr,defStyle,defStyleRes)
    fun bindData(data:LiveData){
        mData = data
        val curT=System.currentTimeMillis()
        img = R.drawable.img_btn_live0
        // Checks run from the latest state to the earliest. With start at 100 s, stop at 200 s and
        // the clock at 150000 ms, the stop check fails and the start check passes, so the live
        // image is shown. The reservation flag counts only before the start.
        if(curT >= data.stop_time.toLong()*1000){
            img = R.drawable.img_btn_live3
        }else if(curT >= data.start_time.toLong()*1000){
            img = R.drawable.img_btn_live2
        }else if("1" == data.reservation_status){
            img = R.drawable.img_btn_live1
        }
        setImageResource(img)
    }

    internal fun reservation(){
        if(NetworkUtils.checkNetWorkOrToast(this)) return
        val map = aty?.helper?.getMap()
        map?.put("id", mData.id)
        // subscribe() gets no callbacks, so the dialog and the reserved state below are applied
        // without waiting for the server's reply.
        aty?.api?.getInterface("live/reservation", map)?.subscribe()
        hit.show()
        mData.reservation_status = "1"
        img = R.drawable.img_btn_live1
        setImageResource(img)
    }

    /**
     * Returns true only if the last bindData call found the session between its start and stop
     * times.
     */
    fun canOpen() : Boolean{
        return img == R.drawable.img_btn_live2
    }

}
