/*
 * Holds one finder entry; list and item fields default to null and text fields to empty strings,
 * so callers must null-check the lists.
 */
package com.caldenix.aaron.kotlindata.data

import com.caldenix.aaron.mode.home.ADBean

data class FinderBean(
    val ads:List<ADBean>?=null,
    val type:String="",
    val elegant_small:List<Task2Items>?=null,
    val star_elegant:Task2Items?=null,
    val user_items: UserItems?=null,
    val new_school:List<Task2Items>?=null,
    val id:String="",
    val title:String="",
    val icon:String="",
)
