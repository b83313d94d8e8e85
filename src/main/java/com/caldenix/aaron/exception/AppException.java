/*
 * Singleton crash handler: init installs it as the process-wide default handler and keeps the
 * handler it replaces. On an uncaught exception it logs the trace, appends it to a file and then
 * hands the exception on to that earlier handler.
 */
package com.caldenix.aaron.exception;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash handler of the older application: appends the stack trace of an uncaught exception to
 * crash.log in the app's files, then lets the previous handler end the process.
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static final AppException INSTANCE = new AppException();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppException() {
    }

    public static AppException getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // The earlier handler is saved before this one is installed, so it can still be called at
        // the end of uncaughtException.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        pw.close();
        Log.e("crash", writer.toString());
        try {
            // true opens the file in append mode, so each crash adds an entry of the time in
            // milliseconds, the thread name and the trace.
            FileWriter log = new FileWriter(new File(mContext.getFilesDir(), "crash.log"), true);
            log.write(System.currentTimeMillis() + " " + thread.getName() + "\n" + writer + "\n");
            log.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When no earlier handler existed, the method simply returns.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
