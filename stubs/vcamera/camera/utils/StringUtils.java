// Stand-in for the VCamera SDK's camera.utils.StringUtils (Yixia's recorder SDK, not served).
package camera.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
