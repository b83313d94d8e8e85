// Stand-in for the camera/recorder module of the original app (camera.utils / camera.model, a local
// module that was never published): string checks.
package camera.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
