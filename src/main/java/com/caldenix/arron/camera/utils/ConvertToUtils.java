package com.caldenix.arron.camera.utils;

import android.content.Context;

/**
 * Unit conversions of the old camera module.
 */
public final class ConvertToUtils {

    private ConvertToUtils() {
    }

    /** dp to pixels, rounded: 8 dp is 16 px at density 2. */
    public static int dipToPX(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
