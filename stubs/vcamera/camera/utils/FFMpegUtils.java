// Stand-in for the VCamera SDK's camera.utils.FFMpegUtils (Yixia's recorder SDK with its native
// FFmpeg encoder, not served; an encoder is a device here): "encoding" a recorded clip hands back the
// clip as recorded, or null when there is no such file (the SDK's answer when encoding fails).
package camera.utils;

import java.io.File;

public final class FFMpegUtils {

    private FFMpegUtils() {
    }

    public static String startEncoding(String path) {
        return path != null && new File(path).isFile() ? path : null;
    }
}
