package com.caldenix.aaron.mode

/**
 * Every field is nullable with a default, so the class can be built with no arguments; gender
 * defaults to "2".
 */
data class UserIdolInfo(
        var realname:String? = "",//	姓名
        var gender:String? = "2",//	性别
        var height:String? = "", //身高
        var birthday:String? = "",//  生日
        var mobile:String? = "",// 	联系人电话
        var address:String? = "",//	地址
        var end_date:String? = "", //日期(截止)
        var title:String? = ""
)
