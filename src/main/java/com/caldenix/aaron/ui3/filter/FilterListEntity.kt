package com.caldenix.aaron.ui3.filter

/**
 * One page of school results, where schools may be null, along with a total count.
 */
data class FilterListEntity(
    val schools: List<FilterSchool>?,
    val total: Int
)
