// Stand-in for the VCamera SDK's camera.utils.DeviceUtils (Yixia's recorder SDK, not served): the
// screen and platform facts the old camera screens ask for.
package camera.utils;

import android.content.Context;
import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
