// Stand-in for the camera/recorder module of the original app (camera.utils / camera.model, a local
// module that was never published): device facts the recorder screens check.
package camera.utils;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
