/*
 * Kotlin helpers for starting activities. createIntent builds an explicit intent for the reified
 * activity type and copies the key/value pairs into its extras through fillIntentArguments, and
 * startActivity launches that intent. setDefTransition plays an entry animation on a view.
 */
package com.caldenix.utils.kt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.welranix.adapter.utils.fillIntentArguments as putArguments

/**
 * Puts each pair into the intent's extras under its key (the same rules as
 * com.welranix.adapter.utils.fillIntentArguments).
 */
fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
    intent.putArguments(*params)
}

inline fun <reified T : Activity> Context.createIntent(vararg params: Pair<String, Any?>): Intent {
    val intent = Intent(this, T::class.java)
    fillIntentArguments(intent, params)
    return intent
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(createIntent<T>(*params))
}

/**
 * 默认的进场动画: 视图淡入并从 0.9 倍放大到原大小, 结束后调用 end. 页面已经关闭时不再调用.
 */
fun View.setDefTransition(activity: Activity, end: () -> Unit) {
    alpha = 0f
    scaleX = 0.9f
    scaleY = 0.9f
    // The end action runs after the 300 ms animation, so isFinishing is checked at that moment,
    // not when the animation starts.
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300)
        .withEndAction {
            if (!activity.isFinishing) end()
        }
        .start()
}
