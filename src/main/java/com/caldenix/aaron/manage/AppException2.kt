/*
 * Crash handler installed as the process-wide default once init is called on the singleton. On any
 * uncaught exception it turns the stack trace into text and appends it with a timestamp to the
 * app's log file. It then exits the app.
 */
package com.caldenix.aaron.manage

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.TimeUtils
import com.caldenix.aaron.cache.FileRoot
import com.caldenix.aaron.ui.AppBase
import java.io.PrintWriter
import java.io.StringWriter

class AppException2 private constructor() : Thread.UncaughtExceptionHandler {

    fun init() {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        println("程序挂掉了")
        writeToLogFile(getErrorInfo(ex))
        AppUtils.exitApp()
    }

    private fun getErrorInfo(throwable: Throwable): String {
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        throwable.printStackTrace(pw)
        // Closing the PrintWriter flushes the trace into the StringWriter before it is read.
        pw.close()
        return writer.toString()
    }

    @Synchronized
    private fun writeToLogFile(msg: String) {
        Log.e("crash", "error=$msg")
        val info = "[---------程序挂掉-----]:" + TimeUtils.getNowString() + " \r\n " + msg + "  \r\n"
        // Append mode (true) keeps earlier crash entries in the same file.
        FileIOUtils.writeFileFromString(FileRoot(AppBase.application).logFile, info, true)
    }

    companion object {
        @JvmStatic
        val instance = AppException2()
    }
}
