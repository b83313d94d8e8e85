/*
 * OkHttp interceptor that logs each request with a running counter and its URL, then logs the
 * response URL and elapsed time once the chain returns.
 */
package com.caldenix.net

import com.caldenix.base.i
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    private var count = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        // The ThreadLocal is created anew per call, so it only carries this call's counter from
        // before proceed to after it.
        val tlog = ThreadLocal<Int>()
        count++
        tlog.set(count)
        val t1 = System.nanoTime()

        val request = chain.request()
        val log1 = String.format("Api请求=" + count + "  url=%s", request.url())
        i("LogInterceptor", log1)

        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        // Nanoseconds divided by 1e6 give milliseconds, so 12,345,678 ns prints as 12.3ms;
        // response.request() reflects the final request after any redirects.
        val log = String.format("Api返回=" + tlog.get() + "  url=%s time=%.1fms ", response.request().url(), (t2 - t1) / 1e6)
        i("LogInterceptor", log)
        return response
    }
}
