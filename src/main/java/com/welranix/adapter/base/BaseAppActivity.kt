/*
 * Activity base that holds a plain TaskLife and a single-task TaskLife, and cancels both after the
 * framework's own onDestroy has run.
 */
package com.welranix.adapter.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base of the adapter library: requests started with taskLife or taskLifeOnce are
 * cancelled when the activity is destroyed.
 */
open class BaseAppActivity : AppCompatActivity() {

    val taskLife = TaskLife()
    val taskLifeOnce = TaskLife(true)

    override fun onDestroy() {
        super.onDestroy()
        taskLife.onDestroy()
        taskLifeOnce.onDestroy()
    }
}
