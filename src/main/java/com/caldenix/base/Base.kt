/*
 * Logging shortcuts that pass straight to Log.i, using "yyl" as the default tag, plus Int
 * extensions that map a VIP type code and an optional price string to a background level, a label
 * and a free flag.
 */
package com.caldenix.base

import android.util.Log
import kotlin.text.toFloatOrNull

fun i(msg: String ){
    limitI( "yyl", msg)
}

fun i(tag:String,  msg: String ){
    limitI( tag, msg)
}

fun limitI(tag: String, msg: String ){
    Log.i(tag,msg)
}

fun Int.vipBGLevel(price : String ?= ""): Int{
    return when{
        this == 1->{
            0
        }
        this == 2->{
            1
        }
        (price?.toFloatOrNull() ?: 0f)>0f ==true ->{
            2
        }
        else ->{
            0
        }
    }
}

fun Int.vipState(price: String ?= ""): String{
    return when{
        this == 1->{
            "VIP"
        }
        this == 2->{
            "限免"
        }
        (price?.toFloatOrNull() ?: 0f)>0f ==true ->{
            "精品"
        }
        else ->{
            "  "
        }
    }
}

fun Int.vipIsFreeState(price: String ?= ""): Boolean{
    return when{
        this == 1->{
            false
        }
        this == 2->{
            false
        }
        (price?.toFloatOrNull() ?: 0f)>0f ==true ->{
            false
        }
        else ->{
            true
        }
    }
}
