/*
 * Extension that subscribes on the IO scheduler and delivers results on Android's main thread.
 */
package com.caldenix.aaron.kotlindata.utils

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun <T> Observable<T>.async(): Observable<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
