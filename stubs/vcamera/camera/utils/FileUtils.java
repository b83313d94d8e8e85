// Stand-in for the VCamera SDK's camera.utils.FileUtils (Yixia's recorder SDK, not served): deletes a
// recording the user throws away.
package camera.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
