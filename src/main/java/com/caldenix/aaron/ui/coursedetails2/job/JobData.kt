/*
 * Groups three nullable JobItem lists, any of which may be absent.
 */
package com.caldenix.aaron.ui.coursedetails2.job

data class JobData(
        val my_task: List<JobItem>?,
        val items: List<JobItem>?,
        val demo: List<JobItem>?
)
