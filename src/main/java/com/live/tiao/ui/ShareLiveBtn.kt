/*
 * Image button that shares a live session: bindData attaches a click handler only for non-null
 * data, and each click finds the hosting Activity and passes it with the data to ShareLive.share.
 */
package com.live.tiao.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.ImageView

import com.live.tiao.LiveData
import com.live.tiao.ShareLive

class ShareLiveBtn : ImageView{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun bindData(data : LiveData?){
        if(data != null) {
            setOnClickListener {
                // The context may be an Activity or a ContextWrapper around one; if neither, act
                // is null when passed to ShareLive.share.
                val act = (context as? Activity)
                    ?: ((context as? ContextWrapper)?.baseContext) as? Activity
                ShareLive.share(act, data)
            }
        }
    }
}
