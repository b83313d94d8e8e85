/*
 * Sends log lines to logcat and, while logControl is true, also appends them to errorLog.txt in
 * the log directory supplied by FileRoot, each stamped with DateUtils' machine time. recordLog
 * creates the directory if it is missing, opens the file in append or overwrite mode, and writes
 * one line ending in CRLF. Any failure is printed as a stack trace and then swallowed. recordLog
 * is synchronized on the class, so concurrent callers do not interleave their writes.
 */
package com.caldenix.aaron.exception;

import android.content.Context;
import android.util.Log;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class LogUtilSD {

    private static String TAG = "wifi_free";

    /**
     * Package-visible static switch; when false, log writes only to logcat.
     */
    static boolean logControl = true;

    public static synchronized void recordLog(String savePathStr, String saveFileNameS, String saveDataStr, boolean saveTypeStr) {
        FileWriter fw = null;
        PrintWriter pw = null;

        try {
            File SavePath = new File(savePathStr);
            if (!SavePath.exists() || !SavePath.isDirectory()) {
                SavePath.mkdirs();
            }
            File SaveFile = new File(SavePath, saveFileNameS);

            // The boolean picks append (true) or truncate (false); log always passes true, so
            // entries accumulate.
            fw = new FileWriter(SaveFile, saveTypeStr);
            pw = new PrintWriter(fw);

            pw.print(saveDataStr + "\r\n");

            pw.flush();
            fw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e1) {
                }
            }
            if (pw != null)
                pw.close();
        }
    }

    private static void saveDataToAssets(Context c, String data) {
        FileOutputStream fOut = null;

        try {
            Context mContext = c.createPackageContext(c.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            // MODE_PRIVATE replaces any earlier content of this app-private file instead of
            // appending to it.
            fOut = mContext.openFileOutput("tiaoba_cache.txt", Context.MODE_PRIVATE);
            c.getAssets().open("");
            fOut.write(data.getBytes());
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fOut != null)
                    fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void log(Context con, String tag, String log) {
        Log.i(tag, log);

        if (logControl) {
            FileRoot root = new FileRoot(con);

            //写入sd卡
            File path = root.getLogFile();
            // A line looks like "<time>:tag=Net  log=timeout", with two spaces before "log=".
            recordLog(path.getPath(), "errorLog.txt", DateUtils.getMachineFormatTime() + ":" + "tag=" + tag + "  log=" + log, true);
        }
    }

}
