/*
 * Deletes files and whole folder trees for the older screens by depth-first recursion.
 */
package com.caldenix.aaron.util;

import java.io.File;

/**
 * File helpers of the older screens.
 */
public class FileUtils {

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for a plain file, so files skip the loop; the children's results
        // are ignored, and a child left behind makes the final delete return false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
