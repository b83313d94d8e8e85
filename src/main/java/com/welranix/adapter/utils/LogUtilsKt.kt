/*
 * Logging helpers that act only when BaseAdapterConfig.debug is true; untagged overloads use the
 * tag dbg, and Exception overloads print stack traces.
 */
@file:JvmName("LogUtilsKt")

package com.welranix.adapter.utils

import android.util.Log

import com.welranix.adapter.BaseAdapterConfig

fun _i(tag: String, msg: String) {
    if (BaseAdapterConfig.debug) Log.i(tag, msg);
}

fun _i(msg: String) {
    if (BaseAdapterConfig.debug) Log.i("dbg", msg);
}

fun _i(error: Exception) {
    if (BaseAdapterConfig.debug) error.printStackTrace();
}

/**
 * Output matches the one-argument _e: the error after a fixed Chinese prefix.
 */
fun _ee(error: String) {
    if (BaseAdapterConfig.debug) Log.e("dbg", "发生了不可能的错误 $error");
}

fun _e(tag: String, error: String) {
    if (BaseAdapterConfig.debug) Log.e(tag, "发生了不可能的错误 $error");
}

fun _e(error: String) {
    if (BaseAdapterConfig.debug) Log.e("dbg", "发生了不可能的错误 $error");
}

fun _e(error: Exception) {
    if (BaseAdapterConfig.debug) error.printStackTrace();
}
