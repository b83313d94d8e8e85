/*
 * Extension that writes name-value pairs into the Intent's extras, choosing the putExtra overload
 * that matches each value's runtime type, and returns the same Intent so calls can be chained.
 */
package com.welranix.adapter.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

/**
 * Puts each pair into the intent's extras under its key; a null value is stored as a null
 * Serializable. A value of another type throws IllegalArgumentException.
 */
fun Intent.fillIntentArguments(vararg params: Pair<String, Any?>): Intent {
    params.forEach {
        // Branches are tried from top to bottom, and a value that matches several types takes the
        // first one: a String goes in as a CharSequence, a Bundle as a Bundle rather than a
        // Parcelable, and a Parcelable that is also Serializable as a Parcelable.
        when (val value = it.second) {
            // The cast selects a single putExtra overload for a bare null.
            null -> putExtra(it.first, null as Serializable?)
            is Int -> putExtra(it.first, value)
            is Long -> putExtra(it.first, value)
            is CharSequence -> putExtra(it.first, value)
            is Float -> putExtra(it.first, value)
            is Double -> putExtra(it.first, value)
            is Char -> putExtra(it.first, value)
            is Short -> putExtra(it.first, value)
            is Boolean -> putExtra(it.first, value)
            is Byte -> putExtra(it.first, value)
            is Bundle -> putExtra(it.first, value)
            is Parcelable -> putExtra(it.first, value)
            is Serializable -> putExtra(it.first, value)
            is IntArray -> putExtra(it.first, value)
            is LongArray -> putExtra(it.first, value)
            is FloatArray -> putExtra(it.first, value)
            is DoubleArray -> putExtra(it.first, value)
            is CharArray -> putExtra(it.first, value)
            is ShortArray -> putExtra(it.first, value)
            is BooleanArray -> putExtra(it.first, value)
            is ByteArray -> putExtra(it.first, value)
            else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
        }
    }
    return this
}
