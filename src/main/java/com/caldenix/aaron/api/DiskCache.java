/*
 * Keeps strings on disk with an expiry time, one file per key under the app cache folder. The file
 * name is the MD5 of the key, and the content is the expiry time in milliseconds, a newline, then
 * the value. updataValue writes a file, getValue reads it and deletes it once expired, and all
 * public operations lock the class so reads and writes within the process never interleave.
 */
package com.caldenix.aaron.api;

import android.content.Context;

import org.xutils.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Answers kept on disk for a while: updataValue stores a value under a key until its life time has
 * passed, getValue gives it back until then (null afterwards or when there is none).
 * Each value is a file in the app's cache folder; its first line holds the time it expires.
 */
public class DiskCache {

    private static final String DIR = "api_cache";

    private DiskCache() {
    }

    /**
     * A file-name-safe key for text (its MD5 in hex).
     */
    public static String getKey(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.valueOf turns a null key into "null", so null and "null" share one entry. The
            // hex text is always 32 characters.
            byte[] bytes = digest.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Reached only where MD5 is unavailable. The decimal hash may start with '-'.
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }

    private static File file(String key) {
        Context context = x.app();
        File dir = new File(context.getCacheDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, getKey(key));
    }

    /**
     * Stores value under key for lifeTime ms.
     */
    public static synchronized void updataValue(String key, String value, long lifeTime) {
        // Example: lifeTime 60000 at now 1000 gives expire 61000. A zero or negative lifeTime
        // stores an entry that is already expired. A value near Long.MAX_VALUE overflows to a
        // negative time, with the same result.
        long expire = System.currentTimeMillis() + lifeTime;
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write((expire + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value stored under key, or null when there is none or it has expired (an expired one is
     * removed).
     */
    public static synchronized String getValue(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            String text = new String(bytes, 0, read, StandardCharsets.UTF_8);
            // Only the first newline separates the time, so values may contain newlines
            // themselves.
            int line = text.indexOf('\n');
            // A file without a newline gives null but stays on disk. So does one whose time is not
            // a number, which is caught below.
            if (line < 0) {
                return null;
            }
            long expire = Long.parseLong(text.substring(0, line));
            // An entry is still valid at exactly its expiry millisecond. Example: expire 61000 is
            // returned at 61000 and removed at 61001.
            if (expire < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return text.substring(line + 1);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deleting a key that has no file does nothing.
     */
    public static synchronized void remove(String key) {
        file(key).delete();
    }
}
