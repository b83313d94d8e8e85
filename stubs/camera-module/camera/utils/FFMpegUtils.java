// Stand-in for the camera/recorder module of the original app (camera.utils / camera.model, a local
// module that was never published): the FFmpeg re-encoder. FFmpeg is a native engine that is not
// here, so this is a plain stand-in: encoding always fails, which callers see as a null result.
package camera.utils;

public class FFMpegUtils {

    private FFMpegUtils() {
    }

    /** Re-encodes the video at path; returns the encoded file's path, or null when it fails. */
    public static String startEncoding(String path) {
        return null;
    }
}
