// Stand-in for the camera/recorder module of the original app (camera.utils / camera.model, a local
// module that was never published): file helpers.
package camera.utils;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file (or directory tree) at the path; true if nothing is left there. */
    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) return false;
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
