/*
 * OkHttp interceptor that writes two info log lines per call, one before the request goes on down
 * the chain and one after the response arrives.
 */
package com.caldenix.aaron.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request (method and URL) and its answer (code and time taken).
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.i(TAG, "request " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // nanoTime is monotonic, and integer division truncates, so 1,999,999 ns logs as 1ms. If
        // proceed throws, no response line is written.
        long ms = (System.nanoTime() - start) / 1000000L;
        Log.i(TAG, "response " + response.code() + " " + request.url() + " in " + ms + "ms");
        return response;
    }
}
