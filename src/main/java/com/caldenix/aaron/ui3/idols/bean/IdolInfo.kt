/*
 * Holds a member's profile as mutable strings and builds display text from it: an age from the
 * birthday year, gender labels, and membership lines that prefer idolTitle's values over the
 * defaults in title and endTime.
 */
package com.caldenix.aaron.ui3.idols.bean

import java.util.Calendar
import java.util.Date

data class IdolInfo(
        var realname: String = "",
        var gender: String = "2",  //性别1:男,2:女
        var height: String = "",
        var birthday: String = "",
        var mobile: String = "",
        var address: String = "",
        var title: String = "初等学院",
        var endTime: String = "365",
        var idolTitle: IdolTitle? = null
) {
    companion object {
        /**
         * One shared instance built from all defaults, and changeable through its var fields.
         */
        val idolInfo = IdolInfo()
    }

    var age = 0

    /**
     * Subtracts calendar years only, so a date one year back gives 1 even if its anniversary is
     * still ahead.
     */
    fun getYearAge(date: Date): Int {
        val cal = Calendar.getInstance()
        val currentYear = cal.get(Calendar.YEAR)
        cal.time = date
        val dateYear = cal.get(Calendar.YEAR)
        return currentYear - dateYear
    }

    val userAge: Int
        get() {
            // Only the year part is used, e.g. "1998-05-02" gives 1998; a blank or non-numeric
            // year gives an age of 0.
            val listS = birthday.split("-")
            val year: Int
            if (listS.isNotEmpty()){
                val sYear = listS[0].toIntOrNull() ?: return 0
                year = sYear
            } else {
                return 0
            }

            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            return currentYear - year
        }

    /**
     * 是否是男性
     */
    fun isMan() = "1" == gender

    /**
     * 改变性别
     */
    fun changeGender() {
        // Any value other than "1", not only "2", becomes "1".
        if (isMan()) gender = "2" else gender = "1"
    }

    /**
     * 根据性别转换类型 性别1:男,2:女
     */
    fun sex(): String = if (isMan()) "男" else "女"

    val info: String
        get() {
            // Uses idolTitle's day when present, otherwise endTime, which is "365" by default.
            val lDay = idolTitle?.day ?: endTime
            return "一期生    I    有效期：${lDay}天"
        }

    val userInfo: String
        get() = "$address    I    $birthday    I    $userAge" + "岁"

    fun getClassInfo(): String {
        // This local title hides the property and falls back to it when level_title is absent.
        val title = idolTitle?.level_title ?: title
        return "偶像学院  I  $title"
    }

    /**
     * Gives "¥ 0" when idolTitle or its price is null.
     */
    fun getPries(): String = "¥ "+(idolTitle?.price ?: "0")

    fun getHeightCm(): String = "${height}CM"
}
