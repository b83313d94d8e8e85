/*
 * Same counter-and-timing logging as LogInterceptor, under image-specific labels and its own
 * counter, so image traffic is numbered separately from API calls.
 */
package com.caldenix.net

import com.caldenix.base.i
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptorImage : Interceptor {

    private var count = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        count++
        val tlog = ThreadLocal<Int>()
        tlog.set(count)
        // Starts the timer before proceed, so the logged time includes the rest of the interceptor
        // chain and the network round trip.
        val t1 = System.nanoTime()

        val request = chain.request()
        val log1 = String.format("Image请求=" + count + "  url=%s", request.url())
        i("LogInterceptorImage", log1)

        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        // Elapsed nanoseconds over 1e6 give milliseconds with one decimal place, e.g. 4,560,000 ns
        // prints as 4.6ms.
        val log = String.format("Image返回=" + tlog.get() + "  url=%s time=%.1fms ", response.request().url(), (t2 - t1) / 1e6)
        i("LogInterceptorImage", log)
        return response
    }
}
